package velnerix.boxygames.ca.droidworldwar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hosts the armor, worker and co-worker lists. Several row listeners store their selection in the
 * fields below before calling the next step.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

    	private String employeename = "";
    	private boolean sellarmor = false;
    	/**
    	 * Row position of the worker picked for firing, stored before _confirm_fire runs.
    	 */
    	private double workerposition;
    	/**
    	 * Parsed from the chosen worker's "wc" value when its Info button is pressed.
    	 */
    	private double workcount;
    	private HashMap<String, Object> workerinfo;
    	private ArrayList<HashMap<String, Object>> workerinfolistmap;
    	private ArrayList<HashMap<String, Object>> coworkersinfolistmap;
    	private String usernamestr;
    	private String country_str;

    	private String employeeimg;
    	private String sellitemname;
    	/**
    	 * Row position of the armor picked for selling.
    	 */
    	private double armorselected;
    	private String selldes;
    	private String sellcat;
    	private ArrayList<HashMap<String, Object>> armoritems;
    	private ArrayList<String> armorcategory;

    	private Intent i;
    	private SharedPreferences data;

    private LinearLayout allequipment_dialogview;

    private ScrollView my_armorall;

    private TextView employernametxt;
    private LinearLayout employeeinfo_mainbg;

    public class Listview_myarmorAdapter extends BaseAdapter {

        @Override
    	public long getItemId(int _index) {
    		return _index;
    	}
    }
    /**
     * Row adapter for the armor list. Each row shows an item's name, description and category,
     * plus equip and sell controls.
     */
    public class Allarmor_listAdapter extends BaseAdapter {
    	ArrayList<HashMap<String, Object>> _data;
    	public Allarmor_listAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
    		// The position doubles as the id, so ids are not stable if the list is reordered.
    		return _index;
    	}

    	@Override
    	public View getView(final int _position, View _v, ViewGroup _container) {
    		// A reused row keeps every state set on it earlier. Each visibility and label below is
    		// set on every path so old rows show current values.
    		LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    		View _view = _v;
    		if (_view == null) {
    			_view = _inflater.inflate(R.layout.armoritems, null);
    		}

    		final LinearLayout itembg = (LinearLayout) _view.findViewById(R.id.itembg);
    		final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
    		final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
    		final ImageView itemimage = (ImageView) _view.findViewById(R.id.itemimg);
    		final TextView itemname = (TextView) _view.findViewById(R.id.itemname);
    		final TextView armordescription = (TextView) _view.findViewById(R.id.armordescription);
    		final TextView armorcategory = (TextView) _view.findViewById(R.id.armorcategory);
    		final Button button = (Button) _view.findViewById(R.id.equipbutton);
    		final TextView sellbutton = (TextView) _view.findViewById(R.id.sellbutton);

    		_black_corners(itembg);
    		_black_corners(sellbutton);
    		_black_corners(button);

    		// The equip button is hidden on every row. Its label is still kept up to date below.
    		button.setVisibility(View.GONE);

    		// Text comes from the activity's armoritems list at this position, not from _data.
    		// That list must have an entry for every counted position. Its "an", "ad" and "ac"
    		// values must be non-null, or toString throws.
    		itemname.setText(armoritems.get((int)_position).get("an").toString());
    		armordescription.setText(armoritems.get((int) _position).get("ad").toString());
    		armorcategory.setText(armoritems.get((int) _position).get("ac").toString());

    		// An item counts as equipped when its name matches the name stored in any of the slots
    		// a1 to a5.
    		if (itemname.getText().toString().equals(data.getString("a1",""))
    		||itemname.getText().toString().equals(data.getString("a2", ""))
    		||itemname.getText().toString().equals(data.getString("a3", ""))
    		||itemname.getText().toString().equals(data.getString("a4", ""))
    		||itemname.getText().toString().equals(data.getString("a5", ""))){
    		   button.setText("UNEQUIP");
    		} else {
    		     button.setText("EQUIP");
    		}

    		sellbutton.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View _view) {
    				_allbutton_animation(sellbutton);

    				// The row's values are copied into fields, and the position into
    				// armorselected, before _sell_armor is called.
    				sellitemname = itemname.getText().toString();
    				selldes = armordescription.getText().toString();
    				sellcat = armorcategory.getText().toString();

    				armorselected = _position;
    				// Both armor views are hidden before the sell step is shown.
    				allequipment_dialogview.setVisibility(View.GONE);
                    my_armorall.setVisibility(View.GONE);
    				_sell_armor();
    				sellarmor = true;
    				// commit() writes the flag synchronously, so the stored value is set before
    				// this handler returns.
    				data.edit().putString("sellarmor", "true").commit();
    			}
    		});

    		// Equipped and upgraded items cannot be sold
    		if (data.getString("a1","").equals(armoritems.get((int) _position).get("an").toString()) || armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
    			   // The sell button is hidden when the name matches slot a1 to a5 or w6, or
    			   // contains "Upgraded". The check is case-sensitive.
    			   sellbutton.setVisibility(View.GONE);
    		} else {
    		        if(data.getString("a2","").equals(armoritems.get((int)_position).get("an").toString()) || armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
    			          sellbutton.setVisibility(View.GONE);
    		        } else {
    		                    if(data.getString("a3","").equals(armoritems.get((int)_position).get("an").toString()) || armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
    			                   sellbutton.setVisibility(View.GONE);
    		                      } else {
    		                                  if(data.getString("a4","").equals(armoritems.get((int)_position).get("an").toString()) || armoritems.get((int) _position).get("an").toString().contains("Upgraded")) {
    			                                 sellbutton.setVisibility(View.GONE);
    		                                     } else {
    		                                                  if(data.getString("a5","").equals(armoritems.get((int)_position).get("an").toString()) || armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
    			                                                 sellbutton.setVisibility(View.GONE);
    		                                                 } else {
    		                                                            if(data.getString("w6","").equals(armoritems.get((int) _position).get("an").toString())|| armoritems.get((int) _position).get("an").toString().contains("Upgraded")) {
    			                                                           sellbutton.setVisibility(View.GONE);
    		                                                            } else {
    		                                                                  if(!armoritems.get((int)_position).get("an").toString().contains("Upgraded")) {
    			                                                                    // VISIBLE is set explicitly because a reused row may
    			                                                                    // still have its sell button hidden.
    			                                                                    sellbutton.setVisibility(View.VISIBLE);
    		                                                                         }
    	                                                            }
    		                                                }
    			                        }
    			              }
    		         }
    		}

    		// Names must match exactly, case included. A name not listed here leaves whatever
    		// image the reused row already showed.
    		if(itemname.getText().toString().equals("Leather Helmet")) {
    			   itemimage.setImageResource(R.drawable.leatherhel);
    		} else if(itemname.getText().toString().equals("Combat Helmet"))
{
    			   itemimage.setImageResource(R.drawable.combathel);
    		} else if(itemname.getText().toString().equals("Kevlar Helmet"))
{
    			   itemimage.setImageResource(R.drawable.kevlarhelmet);
    		} else if(itemname.getText().toString().equals("Binoculars"))
{
    			   itemimage.setImageResource(R.drawable.binoculars);
    		} else if(itemname.getText().toString().equals("Night Vision Goggles"))
{
    			   itemimage.setImageResource(R.drawable.nightvisbin);
    		} else if(itemname.getText().toString().equals("High Tech Camera"))
{
    			   itemimage.setImageResource(R.drawable.hightechbin);
    		} else if(itemname.getText().toString().equals("Leather Boots"))
{
    			   itemimage.setImageResource(R.drawable.leatherboots);
    		} else if(itemname.getText().toString().equals("Combat Boots"))
{
    			   itemimage.setImageResource(R.drawable.combatboots);
    		} else if(itemname.getText().toString().equals("Kevlar Boots"))
{
    			   itemimage.setImageResource(R.drawable.kevlarboots);
    		} else if(itemname.getText().toString().equals("Leather Pants"))
{
    			   itemimage.setImageResource(R.drawable.leatherpants);
    		} else if(itemname.getText().toString().equals("Combat Pants"))
{
    			   itemimage.setImageResource(R.drawable.combatpants);
    		} else if(itemname.getText().toString().equals("Kevlar Pants"))
{
    			   itemimage.setImageResource(R.drawable.kevlarpants);
    		} else if(itemname.getText().toString().equals("Leather Armor"))
{
    			   itemimage.setImageResource(R.drawable.leatherarmor);
    		} else if(itemname.getText().toString().equals("Combat Armor"))
{
    			   itemimage.setImageResource(R.drawable.combatarmor);
    		} else if(itemname.getText().toString().equals("Kevlar Armor"))
{
    			   itemimage.setImageResource(R.drawable.kevlararmor);
    		} else if(itemname.getText().toString().equals("Hand Gun"))
{
    			   itemimage.setImageResource(R.drawable.handgun);
    		} else if(itemname.getText().toString().equals("Hunting Rifle"))
{
    			   itemimage.setImageResource(R.drawable.huntingrifle);
    		} else if(itemname.getText().toString().equals("Assault Rifle"))
{
    			   itemimage.setImageResource(R.drawable.assaultrifle);
    		} else if(itemname.getText().toString().equals("Rocket Launcher"))
{
    			   itemimage.setImageResource(R.drawable.rocketlauncher);

    		} else if(itemname.getText().toString().equals("Upgraded Leather Helmet"))
{
    			   // All upgraded items of one kind share a single drawable, so all three upgraded
    			   // helmets look alike.
    			   itemimage.setImageResource(R.drawable.helmet1);
    		} else if(itemname.getText().toString().equals("Upgraded Combat Helmet"))
{
    			   itemimage.setImageResource(R.drawable.helmet1);
    		} else if(itemname.getText().toString().equals("Upgraded Kevlar Helmet"))
{
    			   itemimage.setImageResource(R.drawable.helmet1);
    		} else if(itemname.getText().toString().equals("Upgraded Binoculars"))
{
    			   itemimage.setImageResource(R.drawable.upgradedvision);
    		} else if(itemname.getText().toString().equals("Upgraded Night Vision Goggles"))
{
    			   itemimage.setImageResource(R.drawable.upgradedvision);
    		} else if(itemname.getText().toString().equals("Upgraded High Tech Camera"))
{
    			   itemimage.setImageResource(R.drawable.upgradedvision);
    		} else if(itemname.getText().toString().equals("Upgraded Leather Boots"))
{
    			   itemimage.setImageResource(R.drawable.boots1);
    		} else if(itemname.getText().toString().equals("Upgraded Combat Boots"))
{
    			   itemimage.setImageResource(R.drawable.boots1);
    		} else if(itemname.getText().toString().equals("Upgraded Kevlar Boots"))
{
    			   itemimage.setImageResource(R.drawable.boots1);
    		} else if(itemname.getText().toString().equals("Upgraded Leather Pants"))
{
    			   itemimage.setImageResource(R.drawable.pantsupgraded);
    		} else if(itemname.getText().toString().equals("Upgraded Combat Pants"))
{
    			   itemimage.setImageResource(R.drawable.pantsupgraded);
    		} else if(itemname.getText().toString().equals("Upgraded Kevlar Pants"))
{
    			   itemimage.setImageResource(R.drawable.pantsupgraded);
    		} else if(itemname.getText().toString().equals("Upgraded Leather Armor"))
{
    			   itemimage.setImageResource(R.drawable.vest1);
    		} else if(itemname.getText().toString().equals("Upgraded Combat Armor"))
{
    			   itemimage.setImageResource(R.drawable.vest1);
    		} else if(itemname.getText().toString().equals("Upgraded Kevlar Armor"))
{
    			   itemimage.setImageResource(R.drawable.vest1);
    		} else if(itemname.getText().toString().equals("Upgraded Hand Gun"))
{
    			   itemimage.setImageResource(R.drawable.upgradedhandgun);
    		} else if(itemname.getText().toString().equals("Upgraded Hunting Rifle"))
{
    			   itemimage.setImageResource(R.drawable.upgradedhuntingrifle);
    		} else if(itemname.getText().toString().equals("Upgraded Assault Rifle"))
{
    			   itemimage.setImageResource(R.drawable.upgradedassaultrifle);
    		} else if(itemname.getText().toString().equals("Upgraded Rocket Launcher"))
{
    			   itemimage.setImageResource(R.drawable.upgradedrocketlauncher);
    		}

    		return _view;
    	}
    }
    /**
     * Row adapter for the current employer's workers. Rows read workerinfolistmap at the row
     * position, not _data.
     */
    public class ListviewworkersAdapter extends BaseAdapter {
    	ArrayList<HashMap<String, Object>> _data;
    	public ListviewworkersAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
    		LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    		View _view = _v;
    		if (_view == null) {
    			_view = _inflater.inflate(R.layout.workerinfo, null);
    		}
    		
    		final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
    		final ImageView workerimage = (ImageView) _view.findViewById(R.id.workerimg);
    		final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
    		final TextView firebutton = (TextView) _view.findViewById(R.id.firebutton);
    		final TextView workername = (TextView) _view.findViewById(R.id.workername);
    		final TextView workercount = (TextView) _view.findViewById(R.id.workercount);
    		final TextView workerprod = (TextView) _view.findViewById(R.id.workerproduction);

    			_black_corners(workerprod);
    			_round_corners_white(linear2);
    			_black_corners(firebutton);
    			// Each worker map needs non-null "wn", "wc" and "wi" values, or toString throws
    			// here or in the click handlers.
    			workername.setText("Employee ".concat(workerinfolistmap.get((int) _position).get("wn").toString()));
    			workercount.setText("Hours Worked ".concat(workerinfolistmap.get((int) _position).get("wc").toString()));
                // The literal text "null" in "wi" means no picture, so a flag for the player's
                // country is shown. A country other than Canada, USA or UK sets no image.
                if(workerinfolistmap.get((int)_position).get("wi").toString().equals("null")) {
                    if (country_str.equals("Canada")) {
                        workerimage.setImageResource(R.drawable.canadaflag);
                    } else {
                        if (country_str.equals("USA")) {
                            workerimage.setImageResource(R.drawable.usaflag);
                        } else {
                            if (country_str.equals("UK")) {
                                workerimage.setImageResource(R.drawable.ukflag);
                            }
                        }
                    }
                } else {
                    // The stored image address has its special characters replaced by placeholder words
                    Glide.with(getApplicationContext())
                            .load(Uri.parse(workerinfolistmap.get((int)_position)
                                    .get("wi").toString()
                                    .replace("colonsymbol", ":")
                                    .replace("percentsymbol", "%".trim())
                                    .replace("atsymbol", " @".trim())
                                    .replace("dashsymbol", "-")
                                    .replace("forwardslash", "/")
                                    .replace("dotsymbol", "."))
                                    )
                            .into(workerimage);

                }
                // Fire and Info are shown only when the logged-in name equals the employer name on
                // screen. Other viewers see names, hours and pictures only.
                if (!(usernamestr.equals(employernametxt.getText()))) {
                    firebutton.setVisibility(View.GONE);
                    workerprod.setVisibility(View.GONE);
                } else {
                    firebutton.setVisibility(View.VISIBLE);
                    workerprod.setVisibility(View.VISIBLE);
                }

                if(usernamestr.equals(workername.getText().toString())){

                } else {

                }
                workerprod.setText("Info");
                workerprod.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        _allbutton_animation(workerprod);
                        employeename = workerinfolistmap.get((int)_position).get("wn").toString();
                        // Throws NumberFormatException if "wc" is not a number.
                        workcount = Double.parseDouble(workerinfolistmap.get((int)_position).get("wc").toString());
                        employeeimg = workerinfolistmap.get((int)_position).get("wi").toString();

                        // The panel is made visible before _set_employeeinfo fills it from the
                        // three fields just set.
                        employeeinfo_mainbg.setVisibility(View.VISIBLE);
                        _set_employeeinfo();
                    }
                });

                firebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View _view) {
                        _allbutton_animation(firebutton);
                        // Names are compared without case. Firing someone else is always allowed.
                        // Removing yourself is allowed only while the "canquitjob" preference is
                        // the string "true".
                        if ((usernamestr.toUpperCase().equals(workerinfolistmap.get((int)_position).get("wn").toString().toUpperCase()) && data.getString("canquitjob", "").equals("true")) || !(usernamestr.toUpperCase().equals(workerinfolistmap.get((int)_position).get("wn").toString().toUpperCase()))) {
                            // The position is stored before confirmation, so _confirm_fire can
                            // refer to the row later.
                            workerposition = _position;

                            _confirm_fire();
                        } else {
                            _custom_toast("YOU CAN'T FIRE YOURSELF AFTER YOU WORKED!".toUpperCase());
                        }
                    }
                });

    	return _view;
    	}
    }

    /**
     * Row adapter for co-workers. It reads coworkersinfolistmap at the row position and uses the
     * same row layout as the workers list.
     */
    public class ListviewcoworkersAdapter extends BaseAdapter {
        ArrayList<HashMap<String, Object>> _data;
        public ListviewcoworkersAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
            LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View _view = _v;
            if (_view == null) {
                _view = _inflater.inflate(R.layout.workerinfo, null);
            }

            final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
            final ImageView workerimage = (ImageView) _view.findViewById(R.id.workerimg);
            final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
            final TextView firebutton = (TextView) _view.findViewById(R.id.firebutton);
            final TextView workername = (TextView) _view.findViewById(R.id.workername);
            final TextView workercount = (TextView) _view.findViewById(R.id.workercount);
            final TextView workerproduction = (TextView) _view.findViewById(R.id.workerproduction);

                _black_corners(workerproduction);
                _round_corners_white(linear2);
                _black_corners(firebutton);
                workername.setText("Employee ".concat(coworkersinfolistmap.get((int) _position).get("wn").toString()));
                workercount.setText("Hours Worked ".concat(coworkersinfolistmap.get((int) _position).get("wc").toString()));
                // Same "null" convention and country flag fallback as the workers list.
                if(coworkersinfolistmap.get((int)_position).get("wi").toString().equals("null")) {
                    if (country_str.equals("Canada")) {
                        workerimage.setImageResource(R.drawable.canadaflag);
                    } else {
                        if (country_str.equals("USA")) {
                            workerimage.setImageResource(R.drawable.usaflag);
                        } else {
                            if (country_str.equals("UK")) {
                                workerimage.setImageResource(R.drawable.ukflag);
                            }
                        }
                    }
                } else {
                    // A failed parse or load is swallowed here. The row then keeps whatever image
                    // it already had.
                    try {
                        Glide.with(getApplicationContext())
                                .load(Uri.parse(coworkersinfolistmap.get(_position)
                                        .get("wi").toString()
                                        .replace("colonsymbol", ":")
                                        .replace("percentsymbol", "%".trim())
                                        .replace("atsymbol", " @".trim())
                                        .replace("dashsymbol", "-")
                                        .replace("forwardslash", "/")
                                        .replace("dotsymbol", "."))
                                        )
                                .into(workerimage);
                    }
                    catch (Exception ex) {

                    }

                }
                // Both branches hide fire and info, so co-worker rows never offer these actions.
                if (!(usernamestr.equals(employernametxt.getText()))) {
                    firebutton.setVisibility(View.GONE);
                    workerproduction.setVisibility(View.GONE);
                } else {
                    firebutton.setVisibility(View.GONE);
                    workerproduction.setVisibility(View.GONE);
                }

                if(usernamestr.equals(workername.getText().toString())){

                } else {

                }

            return _view;
        }
    }

}
