package velnerix.boxygames.ca.droidworldwar;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import java.util.ArrayList;
import java.util.HashMap;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

	private Intent i;
	
	private String country_str;
	private double list1size;
	private double careersize;
	
	private ArrayList<String> checkweeklystring = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> allcareernameslistmap = new ArrayList<>();
	private ArrayList<String> employeesizenumber = new ArrayList<>();
	private ArrayList<String> upgradedarm1 = new ArrayList<>();
	private ArrayList<String> upgradedarm2 = new ArrayList<>();
	private ArrayList<String> upgradedarm3 = new ArrayList<>();
	private ArrayList<String> upgradedarm4 = new ArrayList<>();
	private ArrayList<String> upgradedarm5 = new ArrayList<>();
	private ArrayList<String> upgradedarmweap = new ArrayList<>();
	private ArrayList<String> businesslevellist = new ArrayList<>();
	private ArrayList<String> currentcountry = new ArrayList<>();
	private ArrayList<String> upgradeditemslist = new ArrayList<>();
	private ArrayList<String> materiallist;
	private ArrayList<String> businessmoney;
	private ArrayList<String> achievementlist;
	private ArrayList<String> tutorial2list = new ArrayList<>();
	private ArrayList<String> tutorial3list = new ArrayList<>();
	private ArrayList<String> carerrnamesliststring = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> userinfomap;
	
	private ArrayList<String> totaldamage;
	private ArrayList<String> workerslist;
	private ArrayList<String> users;
	private ArrayList<String> health;
	private ArrayList<String> xp1;
	private ArrayList<String> xp2;
	private ArrayList<String> damlist;
	private ArrayList<String> goldlist;
	private ArrayList<String> moneylist;
	private ArrayList<String> trainingsessions;
	private ArrayList<String> strength;
	private ArrayList<String> country;
	private ArrayList<String> level;
	private ArrayList<String> rnknumber;
	private ArrayList<String> rank;
	private ArrayList<String> employer;
	private ArrayList<String> jobname;
	private ArrayList<String> salary;
	private ArrayList<String> piclist;
	private ArrayList<String> practicedamage;
	private ArrayList<String> attackdmg;
	private ArrayList<String> items;
	private ArrayList<String> tt;
	private ArrayList<String> wt;
	private ArrayList<String> dt;
	private ArrayList<String> thour;
	private ArrayList<String> tminute;
	private ArrayList<String> foodlimit;
	private ArrayList<String> foodlimitday;
	private ArrayList<String> healthtime;
	private ArrayList<String> ranknumber;
	private ArrayList<String> armor;
	private ArrayList<String> armorlist;
	private ArrayList<String> armordamage;
	private ArrayList<String> work_day;
	private ArrayList<String> work_hourtime;
	private ArrayList<String> employernme;
	private ArrayList<String> career;
	private ArrayList<String> tutlist;
	private ArrayList<String> carepack;
	private ArrayList<String> healday;
	
	private DatabaseReference userlistinfo;
	private DatabaseReference ukcareerlist;
	private DatabaseReference usacareerlist;
	private DatabaseReference canadacareerlist;
	
	/**
	 * Loads the career names for the player's country into carerrnamesliststring. Only "Canada",
	 * "USA" and "UK" are handled. For any other value no read starts and the lists keep their
	 * earlier contents. country_str must be non-null before this is called.
	 */
	private void _check_career_names() {
		if (country_str.equals("Canada")) {
			// A single-value listener reads the node once and is then removed, so later changes to
			// the career list are not picked up.
			canadacareerlist.addListenerForSingleValueEvent(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot _dataSnapshot) {
					// The list is replaced rather than cleared. If one child fails to deserialize,
					// the children read before it stay in the list and the rest are skipped.
					allcareernameslistmap = new ArrayList<>();
					try {
						GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
						for (DataSnapshot _data : _dataSnapshot.getChildren()) {
							HashMap<String, Object> _map = _data.getValue(_ind);
							allcareernameslistmap.add(_map);
						}
					}
					catch (Exception e) {
						
					}
					// Rebuilt from scratch on every read so names never accumulate across calls.
					// careersize tracks the loop index as a double and is cast back for get().
					carerrnamesliststring.clear();
					careersize = 0;
					for(int _repeat14 = 0; _repeat14 < (int)(allcareernameslistmap.size()); _repeat14++) {
						// Every career record must have a "carn" key, or toString() throws.
						carerrnamesliststring.add(allcareernameslistmap.get((int)careersize).get("carn").toString());
						careersize++;
					}
				}
				@Override
				public void onCancelled(DatabaseError _databaseError) {
				}
			});
		}
		else {
			if (country_str.equals("USA")) {
				usacareerlist.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						// Same rebuild as the Canada branch, except a failed deserialization is
						// printed instead of being silently ignored.
						allcareernameslistmap = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								allcareernameslistmap.add(_map);
							}
						}
						catch (Exception e) {
							e.printStackTrace();
						}
						carerrnamesliststring.clear();
						careersize = 0;
						for(int _repeat14 = 0; _repeat14 < (int)(allcareernameslistmap.size()); _repeat14++) {
							carerrnamesliststring.add(allcareernameslistmap.get((int)careersize).get("carn").toString());
							careersize++;
						}
					}
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}
			else {
				if (country_str.equals("UK")) {
					ukcareerlist.addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot _dataSnapshot) {
							// Same rebuild as the Canada branch, except a failed deserialization
							// is printed instead of being silently ignored.
							allcareernameslistmap = new ArrayList<>();
							try {
								GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
								for (DataSnapshot _data : _dataSnapshot.getChildren()) {
									HashMap<String, Object> _map = _data.getValue(_ind);
									allcareernameslistmap.add(_map);
								}
							}
							catch (Exception e) {
								e.printStackTrace();
							}
							carerrnamesliststring.clear();
							careersize = 0;
							for(int _repeat14 = 0; _repeat14 < (int)(allcareernameslistmap.size()); _repeat14++) {
								carerrnamesliststring.add(allcareernameslistmap.get((int)careersize).get("carn").toString());
								careersize++;
							}
						}
						@Override
						public void onCancelled(DatabaseError _databaseError) {
						}
					});
				}
			}
		}
	}
	
	/**
	 * Loads every child under userlistinfo once and splits each record into parallel per-field
	 * lists; position k in every list belongs to the k-th child, so all lists must be cleared and
	 * refilled together.
	 */
	private void _set_data() {
		userlistinfo.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				userinfomap = new ArrayList<>();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (DataSnapshot _data : _dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						userinfomap.add(_map);
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				// Every list is cleared before refilling so stale entries from an earlier read
				// cannot shift the indices. materiallist, businessmoney, achievementlist and the
				// other lists without an initializer must be assigned before this runs, or clear()
				// throws.
				checkweeklystring.clear();
				upgradedarm1.clear();
				upgradedarm2.clear();
				upgradedarm3.clear();
				upgradedarm4.clear();
				upgradedarm5.clear();
				upgradedarmweap.clear();
				upgradeditemslist.clear();
				businesslevellist.clear();
				currentcountry.clear();
				employeesizenumber.clear();
				tutorial2list.clear();
				tutorial3list.clear();
				materiallist.clear();
				businessmoney.clear();
				workerslist.clear();
				users.clear();
				health.clear();
				xp1.clear();
				xp2.clear();
				damlist.clear();
				goldlist.clear();
				moneylist.clear();
				trainingsessions.clear();
				strength.clear();
				country.clear();
				level.clear();
				rnknumber.clear();
				rank.clear();
				employer.clear();
				jobname.clear();
				salary.clear();
				piclist.clear();
				practicedamage.clear();
				attackdmg.clear();
				items.clear();
				tt.clear();
				wt.clear();
				dt.clear();
				thour.clear();
				tminute.clear();
				foodlimit.clear();
				foodlimitday.clear();
				healthtime.clear();
				ranknumber.clear();
				armor.clear();
				armorlist.clear();
				armordamage.clear();
				work_day.clear();
				work_hourtime.clear();
				employernme.clear();
				career.clear();
				tutlist.clear();
				carepack.clear();
				healday.clear();
				totaldamage.clear();
				achievementlist.clear();
				// list1size is a double kept in step with _repeat130 and cast to int for each
				// lookup; it is reset here so indexing restarts at the first record.
				list1size = 0;
				for(int _repeat130 = 0; _repeat130 < (int)(userinfomap.size()); _repeat130++) {
					// Each field is read by key and converted with toString(), so every record
					// needs every key in this part of the loop; a missing key throws from
					// get(...).toString().
					workerslist.add(userinfomap.get((int)list1size).get("w").toString());
					checkweeklystring.add(userinfomap.get((int)list1size).get("wch").toString());
					users.add(userinfomap.get((int)list1size).get("u").toString());
					health.add(userinfomap.get((int)list1size).get("h").toString());
					xp1.add(userinfomap.get((int)list1size).get("xp1").toString());
					xp2.add(userinfomap.get((int)list1size).get("xp2").toString());
					damlist.add(userinfomap.get((int)list1size).get("dam").toString());
					goldlist.add(userinfomap.get((int)list1size).get("g").toString());
					moneylist.add(userinfomap.get((int)list1size).get("m").toString());
					trainingsessions.add(userinfomap.get((int)list1size).get("tr").toString());
					strength.add(userinfomap.get((int)list1size).get("str").toString());
					country.add(userinfomap.get((int)list1size).get("cou").toString());
					level.add(userinfomap.get((int)list1size).get("l").toString());
					rnknumber.add(userinfomap.get((int)list1size).get("rnkn").toString());
					rank.add(userinfomap.get((int)list1size).get("rnk").toString());
					employer.add(userinfomap.get((int)list1size).get("emp").toString());
					jobname.add(userinfomap.get((int)list1size).get("wrk").toString());
					salary.add(userinfomap.get((int)list1size).get("sal").toString());
					piclist.add(userinfomap.get((int)list1size).get("pic").toString());
					practicedamage.add(userinfomap.get((int)list1size).get("pract").toString());
					attackdmg.add(userinfomap.get((int)list1size).get("atk").toString());
					items.add(userinfomap.get((int)list1size).get("i").toString());
					tt.add(userinfomap.get((int)list1size).get("tt").toString());
					wt.add(userinfomap.get((int)list1size).get("wt").toString());
					dt.add(userinfomap.get((int)list1size).get("dt").toString());
					thour.add(userinfomap.get((int)list1size).get("th").toString());
					tminute.add(userinfomap.get((int)list1size).get("tm").toString());
					foodlimit.add(userinfomap.get((int)list1size).get("fl").toString());
					foodlimitday.add(userinfomap.get((int)list1size).get("fld").toString());
					healthtime.add(userinfomap.get((int)list1size).get("ht").toString());
					ranknumber.add(userinfomap.get((int)list1size).get("rn").toString());
					armor.add(userinfomap.get((int)list1size).get("arm").toString());
					armorlist.add(userinfomap.get((int)list1size).get("ai").toString());
					armordamage.add(userinfomap.get((int)list1size).get("armd").toString());
					work_day.add(userinfomap.get((int)list1size).get("wd").toString());
					work_hourtime.add(userinfomap.get((int)list1size).get("wh").toString());
					employernme.add(userinfomap.get((int)list1size).get("empln").toString());
					career.add(userinfomap.get((int)list1size).get("car").toString());
					tutlist.add(userinfomap.get((int)list1size).get("tut").toString());
					carepack.add(userinfomap.get((int)list1size).get("cp").toString());
					healday.add(userinfomap.get((int)list1size).get("hd").toString());
					businessmoney.add(userinfomap.get((int)list1size).get("bm").toString());
					materiallist.add(userinfomap.get((int)list1size).get("ml").toString());
					tutorial2list.add(userinfomap.get((int)list1size).get("tut2").toString());
					tutorial3list.add(userinfomap.get((int)list1size).get("tut3").toString());
					employeesizenumber.add(userinfomap.get((int)list1size).get("cars").toString());
					upgradedarm1.add(userinfomap.get((int)list1size).get("da1").toString());
					upgradedarm2.add(userinfomap.get((int)list1size).get("da2").toString());
					upgradedarm3.add(userinfomap.get((int)list1size).get("da3").toString());
					upgradedarm4.add(userinfomap.get((int)list1size).get("da4").toString());
					upgradedarm5.add(userinfomap.get((int)list1size).get("da5").toString());
					upgradedarmweap.add(userinfomap.get((int)list1size).get("daw").toString());
					// These keys may be missing on older user records
					try {
						// The keys are added in this order, and the first missing one skips the
						// rest of the block for that record. For example, a record without "bl"
						// still gets "i2" and "ccou" but no "bl", "td" or "ach", so these five
						// lists can be shorter than the others and stop matching their positions.
						upgradeditemslist.add(userinfomap.get((int)list1size).get("i2").toString());
						currentcountry.add(userinfomap.get((int)list1size).get("ccou").toString());
						businesslevellist.add(userinfomap.get((int)list1size).get("bl").toString());
						totaldamage.add(userinfomap.get((int)list1size).get("td").toString());
						achievementlist.add(userinfomap.get((int)list1size).get("ach").toString());
					}
					catch (Exception e) {
						
					}
					list1size++;
				}
				// Runs only after every list is filled, so _set_user_info sees a complete,
				// index-aligned set. The call stays inside the callback because the read completes
				// asynchronously.
				_set_user_info();
			}
			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
	}
	
	
	/**
	 * Styles a view as a blue rounded bar. The radius of 25 and stroke of 6 are in pixels, not dp,
	 * so they look smaller on denser screens. setElevation needs API 21 or later.
	 */
	private void _set_xpbar(final View _view) {
		GradientDrawable s = new GradientDrawable();
		s.setColor(Color.parseColor("#2196F3"));
		s.setCornerRadius(25);
		s.setStroke(6, Color.parseColor("#000000"));
		_view.setBackground(s);
		_view.setElevation(12);
	}
	
	
	/**
	 * Same shape as the XP bar, filled purple for the rank bar.
	 */
	private void _set_rankbar(final View _view) {
		GradientDrawable s = new GradientDrawable();
		s.setColor(Color.parseColor("#673AB7"));
		s.setCornerRadius(25);
		s.setStroke(6, Color.parseColor("#000000"));
		_view.setBackground(s);
		_view.setElevation(12);
	}
	
	
	/**
	 * Same shape as the XP bar, filled red for the health bar.
	 */
	private void _set_healthbar(final View _view) {
		GradientDrawable s = new GradientDrawable();
		s.setColor(Color.parseColor("#F44336"));
		s.setCornerRadius(25);
		s.setStroke(6, Color.parseColor("#000000"));
		_view.setBackground(s);
		_view.setElevation(12);
	}
	
	
	/**
	 * A black fill with a thinner 3 px white stroke, so the outline stays visible against the dark
	 * fill.
	 */
	private void _set_black(final View _view) {
		GradientDrawable s = new GradientDrawable();
		s.setColor(Color.parseColor("#000000"));
		s.setCornerRadius(25);
		s.setStroke(3, Color.parseColor("#FFFFFF"));
		_view.setBackground(s);
		_view.setElevation(12);
	}
}
