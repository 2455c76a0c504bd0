package velnerix.boxygames.ca.droidworldwar;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen for the player stats list. It also implements RewardedVideoAdListener, so it receives
 * rewarded video ad callbacks.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	private LinearLayout linear7;
	private ArrayList<String> userspstats = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> dmglist1pstats = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listmap1;
	private ArrayList<String> damage_received;
	private double total_damage;
	private ArrayList<HashMap<String, Object>> dmglist2pstats;
	private String rankname;
	private ArrayList<HashMap<String, Object>> userinfomap;
	private ArrayList<String> users;
	private Intent i;
	
	
	/**
	 * Row adapter for the stats list. getCount sizes the list from _data, but getView reads every
	 * row field from the outer dmglist2pstats by position. The list passed in must therefore match
	 * dmglist2pstats in order and length, or rows past its end throw IndexOutOfBoundsException.
	 */
	public class PlayerstatslistAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public PlayerstatslistAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			// When _v is non-null it is a recycled row that still shows another player's values.
			// Every widget below must be set on every call. Any branch that sets nothing leaves
			// the previous row's text or image in place.
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				// Inflating with a null parent means the layout root's own layout attributes are
				// not applied. The row is sized by the list instead.
				_view = _inflater.inflate(R.layout.players_statslist, null);
			}
			
			final LinearLayout playersstatsbg = (LinearLayout) _view.findViewById(R.id.playersstatsbg);
			 
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final LinearLayout linear5 = (LinearLayout) _view.findViewById(R.id.linear5);
			final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
			final TextView usernametxt = (TextView) _view.findViewById(R.id.username_name);
			final ImageView userimg = (ImageView) _view.findViewById(R.id.userimg);
			final TextView ranknametxt = (TextView) _view.findViewById(R.id.rankname);
			final ImageView rankimg = (ImageView) _view.findViewById(R.id.rankimg);
			final TextView placetxt = (TextView) _view.findViewById(R.id.placetxt);
			final TextView damagescoretxt = (TextView) _view.findViewById(R.id.damagescoretxt);
			final TextView damagescore = (TextView) _view.findViewById(R.id.damage_score);
			final TextView totaldamagetxt = (TextView) _view.findViewById(R.id.totaldamagetxt);
			final TextView totaldmg = (TextView) _view.findViewById(R.id.total_damage);
			final TextView receivedtxt = (TextView) _view.findViewById(R.id.dmgreceivedtxt);
			final TextView damagereceived = (TextView) _view.findViewById(R.id.damage_received);
			final TextView strengthtxt = (TextView) _view.findViewById(R.id.strengthtxt);
			final TextView strengthnum = (TextView) _view.findViewById(R.id.strengthnum);
			final TextView leveltxt = (TextView) _view.findViewById(R.id.leveltxt);
			final TextView levelnum = (TextView) _view.findViewById(R.id.levelnum);
			
			final LinearLayout countryview = (LinearLayout) _view.findViewById(R.id.countryview);
			final LinearLayout linear7 = (LinearLayout) _view.findViewById(R.id.linear7);
			final LinearLayout countrybg = (LinearLayout) _view.findViewById(R.id.countrybg);
			final TextView currentcountry = (TextView) _view.findViewById(R.id.currcou);
			final TextView currentcountryinfo = (TextView) _view.findViewById(R.id.currcouinfo);
			final ImageView currcountryimg = (ImageView) _view.findViewById(R.id.currcountryimg);
			final TextView countrytxt = (TextView) _view.findViewById(R.id.countrytxt);
			final TextView countryname = (TextView) _view.findViewById(R.id.countryname);
			final ImageView flag = (ImageView) _view.findViewById(R.id.flag);
			
			_round_corners_white(playersstatsbg);
			
			// _position is zero-based and the shown place is one-based, so position 0 reads "PLACE
			// # 1" and position 9 reads "PLACE # 10".
			placetxt.setText("PLACE # ".concat(String.valueOf((long)(_position + 1))).toUpperCase());
			// Each row map must hold the keys ds, u, rnk, td, dam, cou, l, str and ccou. A missing
			// key returns null, and toString on it throws NullPointerException.
			damagescore.setText(dmglist2pstats.get((int)_position).get("ds").toString());
			usernametxt.setText(dmglist2pstats.get((int)_position).get("u").toString());
			ranknametxt.setText(dmglist2pstats.get((int)_position).get("rnk").toString());
			totaldmg.setText(dmglist2pstats.get((int)_position).get("td").toString());
			damagereceived.setText(dmglist2pstats.get((int)_position).get("dam").toString());
			countryname.setText(dmglist2pstats.get((int)_position).get("cou").toString());
			levelnum.setText(dmglist2pstats.get((int)_position).get("l").toString());
			strengthnum.setText(dmglist2pstats.get((int)_position).get("str").toString());
			currentcountryinfo.setText(dmglist2pstats.get((int)_position).get("ccou").toString());
			
			
			// The name shown on this row is looked up in users, and that index is used in
			// userinfomap. The two lists must stay parallel, and the name must be present: indexOf
			// returns -1 for an unknown name and get(-1) throws. A "pic" value equal to the text
			// "null" means there is no picture, so the bundled droidimg is shown instead of
			// loading anything.
			if (userinfomap.get((int)users.indexOf(usernametxt.getText().toString())).get("pic").toString().equals("null")) {
				userimg.setImageResource(R.drawable.droidimg);
				
			}
			else {
				// stored picture URLs spell special characters out as words
				Glide.with(getApplicationContext()).load(Uri.parse(userinfomap.get((int)users.indexOf(usernametxt.getText().toString())).get("pic").toString().replace("colonsymbol", ":").replace("percentsymbol", "%".trim()).replace("atsymbol", " @".trim()).replace("dashsymbol", "-").replace("forwardslash", "/").replace("dotsymbol", "."))).into(userimg);
			}
			
			// td must parse as a number. Empty or non-numeric text makes Double.parseDouble throw
			// NumberFormatException, which aborts the whole row.
			if (Double.parseDouble(totaldmg.getText().toString()) == 0) {
				playersstatsbg.setVisibility(View.VISIBLE);
				
			}
			else {
				playersstatsbg.setVisibility(View.VISIBLE);
			}
			// Home country flags are matched by exact, case-sensitive name, and only these three
			// names have a flag. Any other name leaves the flag view untouched.
			if (countryname.getText().toString().equals("Canada")) {
				flag.setImageResource(R.drawable.canadaflag);
				
			}
			else {
				if (countryname.getText().toString().equals("USA")) {
					flag.setImageResource(R.drawable.usaflag);
					
				}
				else {
					if (countryname.getText().toString().equals("UK")) {
						flag.setImageResource(R.drawable.ukflag);
						
					}
				}
			}
			// Current country flags come from two sources: some are bundled drawables, others are
			// fetched over the network by Glide and appear only once loaded. Names are compared
			// exactly, and a name not listed sets no image.
			if (currentcountryinfo.getText().toString().equals("Canada")) {
				currcountryimg.setImageResource(R.drawable.canadaflag);
				
			}
			else {
				if (currentcountryinfo.getText().toString().equals("USA")) {
					currcountryimg.setImageResource(R.drawable.usaflag);
					
				}
				else {
					if (currentcountryinfo.getText().toString().equals("UK")) {
						currcountryimg.setImageResource(R.drawable.ukflag);
						
					}
					else {
						if (currentcountryinfo.getText().toString().equals("Finland")) {
							
							Glide.with(getApplicationContext()).load(Uri.parse("https://upload.wikimedia.org/wikipedia/commons/thumb/b/bc/Flag_of_Finland.svg/2000px-Flag_of_Finland.svg.png")).into(currcountryimg);
						}
						else {
							if (currentcountryinfo.getText().toString().equals("Germany")) {
								
								Glide.with(getApplicationContext()).load(Uri.parse("https://upload.wikimedia.org/wikipedia/en/thumb/b/ba/Flag_of_Germany.svg/1280px-Flag_of_Germany.svg.png")).into(currcountryimg);
							}
							else {
								if (currentcountryinfo.getText().toString().equals("Greece")) {
									
									Glide.with(getApplicationContext()).load(Uri.parse("https://upload.wikimedia.org/wikipedia/commons/thumb/5/5c/Flag_of_Greece.svg/2000px-Flag_of_Greece.svg.png")).into(currcountryimg);
								}
								else {
									if (currentcountryinfo.getText().toString().equals("Norway")) {
										
										Glide.with(getApplicationContext()).load(Uri.parse("https://upload.wikimedia.org/wikipedia/commons/thumb/d/d9/Flag_of_Norway.svg/2000px-Flag_of_Norway.svg.png")).into(currcountryimg);
									}
									else {
										if (currentcountryinfo.getText().toString().equals("Poland")) {
											
											Glide.with(getApplicationContext()).load(Uri.parse("https://upload.wikimedia.org/wikipedia/en/thumb/1/12/Flag_of_Poland.svg/255px-Flag_of_Poland.svg.png")).into(currcountryimg);
										}
										else {
											if (currentcountryinfo.getText().toString().equals("Russia")) {
												currcountryimg.setImageResource(R.drawable.russianflsg);
												
											}
											else {
												if (currentcountryinfo.getText().toString().equals("Sweden")) {
													currcountryimg.setImageResource(R.drawable.swedenflag);
													
												}
												else {
													if (currentcountryinfo.getText().toString().equals("Ukraine")) {
														
														Glide.with(getApplicationContext()).load(Uri.parse("https://upload.wikimedia.org/wikipedia/commons/thumb/4/49/Flag_of_Ukraine.svg/2000px-Flag_of_Ukraine.svg.png")).into(currcountryimg);
													}
													else {
														if (currentcountryinfo.getText().toString().equals("Hungary")) {
															
															Glide.with(getApplicationContext()).load(Uri.parse("https://upload.wikimedia.org/wikipedia/commons/thumb/c/c1/Flag_of_Hungary.svg/1280px-Flag_of_Hungary.svg.png")).into(currcountryimg);
														}
														else {
															if (currentcountryinfo.getText().toString().equals("India")) {
																
																Glide.with(getApplicationContext()).load(Uri.parse("https://upload.wikimedia.org/wikipedia/en/thumb/4/41/Flag_of_India.svg/1024px-Flag_of_India.svg.png")).into(currcountryimg);
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// The rank image is chosen from the "rnk" in dmglist1pstats at this user's index in
			// userspstats, not from the row's own "rnk" in dmglist2pstats. userspstats must be
			// parallel to dmglist1pstats and must contain the name, or get(-1) throws. Because ||
			// short-circuits, listmap1 is read only when the first test is false. In that case
			// listmap1 must be non-null and long enough for the same index. Rookie and Private
			// share one image.
			if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Rookie") || listmap1.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Private")) {
				rankimg.setImageResource(R.drawable.privaterank);
				
			}
			else {
				// Ranks are tested one by one from the lowest up, with exact, case-sensitive text.
				// A rank string that matches none of them sets no image.
				if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Private First Class")) {
					rankimg.setImageResource(R.drawable.privatefirstclass);
					
				}
				else {
					if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Corporal")) {
						rankimg.setImageResource(R.drawable.corporal);
						
					}
					else {
						if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Sergeant")) {
							rankimg.setImageResource(R.drawable.sergeant);
							
						}
						else {
							if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Staff Sergeant")) {
								rankimg.setImageResource(R.drawable.staffsergeant);
								
							}
							else {
								if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Sergeant First Class")) {
									rankimg.setImageResource(R.drawable.sergeantfirstclass);
									
								}
								else {
									if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Master Sergeant")) {
										rankimg.setImageResource(R.drawable.mastersergeant);
										
									}
									else {
										if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("First Sergeant")) {
											rankimg.setImageResource(R.drawable.firstsergeant);
											
										}
										else {
											if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Sergeant Major")) {
												rankimg.setImageResource(R.drawable.sergeantmajor);
												
											}
											else {
												if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Command Sergeant Major")) {
													rankimg.setImageResource(R.drawable.commandsergeantmajor);
													
												}
												else {
													if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Sergeant Major of the Army")) {
														rankimg.setImageResource(R.drawable.sergeantarmymajor);
														
													}
													else {
														if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Second Lieutenant")) {
															rankimg.setImageResource(R.drawable.seconlieutenant);
															
														}
														else {
															if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("First Lieutenant")) {
																rankimg.setImageResource(R.drawable.firstlieutenant);
																
															}
															else {
																if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Captain")) {
																	rankimg.setImageResource(R.drawable.captain);
																	
																}
																else {
																	if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Major")) {
																		rankimg.setImageResource(R.drawable.major);
																		
																	}
																	else {
																		if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Lieutenant Colonel")) {
																			rankimg.setImageResource(R.drawable.lieutenantcolonel);
																			
																		}
																		else {
																			if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Brigadier General")) {
																				rankimg.setImageResource(R.drawable.brigadiergeneral);
																				
																			}
																			else {
																				if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Major General")) {
																					rankimg.setImageResource(R.drawable.majorgeneral);
																					
																				}
																				else {
																					if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Lieutenant General")) {
																						rankimg.setImageResource(R.drawable.lieutenantgeneral);
																						
																					}
																					else {
																						if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("General")) {
																							rankimg.setImageResource(R.drawable.generall);
																							
																						}
																						else {
																							if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("General of the Army")) {
																								rankimg.setImageResource(R.drawable.generalofarmy);
																								
																							}
																							else {
																								if (dmglist1pstats.get((int)(userspstats.indexOf(usernametxt.getText().toString()))).get("rnk").toString().equals("Master Of War")) {
																									// Master Of War is the last rank tested. Its exact
																									// capitalisation, with "Of" in upper case, differs
																									// from the other ranks and must match the stored
																									// text.
																									rankimg.setImageResource(R.drawable.masterofwarnew);
																									
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// The same view instance is returned whether it was freshly inflated or recycled, so
			// the list keeps reusing it for later positions.
			return _view;
		}
	}
	
}
