package velnerix.boxygames.ca.droidworldwar;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This screen handles the career and employer side of the game. Shift output is rolled per job
 * title, production totals are mirrored between the employer's node ("i") and per-employee
 * "pitems" keys, and armor is appended to "ai". Every database value read here is a string that is
 * parsed with Double.parseDouble.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {

	private TextView applesproduced;
	private TextView breadproduced;
	private TextView chickensproduced;
	private TextView fishproduced;
	private TextView my_career;
	private TextView potatoesproduced;
	private LinearLayout row1productions;
	private LinearLayout row2productions;
	private TimerTask setdata;
	private TextView switch_career_path;
	private EditText work_number;
	private LinearLayout workerinfobg;
	private TextView workerinfoname;
	private TextView youmadethecompany;
	private double employeesize = 0;
	private double applesproducednum = 0;
	private double chickenproducednum = 0;
	private double potatoesproducednum = 0;
	private double breadproducednum = 0;
	private double fishproducednum = 0;
	private ArrayList<HashMap<String, Object>> employees_itemlist = new ArrayList<>();
	private String employee_production_string = "";
	private String employeename = "";
	private Timer _timer;
	private double psheepwool;
	private double pcowhide;
	private ArrayList<HashMap<String, Object>> workerinfolistmap;
	private String usernamestr;
	private double level_num;
	private String jobtitle;
	private String employer_name;
	private HashMap<String, Object> updateuser;
	private HashMap<String, Object> healthmap;
	private double bread2;
	private double chicken2;
	private double apple2;
	private double potatoe2;
	private double fish2;
	private double itemsize2;
	private double breaddefender;
	private double chickendefender;
	private double appledefender;
	private double potatoedefender;
	private double fishdefender;
	private HashMap<String, Object> imap;
	private double itemsizedefender;
	private double money_earned;
	private String armor_list_string;
	private HashMap<String, Object> itemdrop;
	private HashMap<String, Object> itemdrop2;
	private String ac;
	private String an;
	private String ades;
	private String productmadeatwork;
	private double papple;
	private double pchicken;
	private double ppotatoe;
	private double pfish;
	private double pbread;
	private String mycareerr;
	private ArrayList<HashMap<String, Object>> userinfomap;
	private ArrayList<String> users;
	private ArrayList<HashMap<String, Object>> players_upgradeditemlist;
	private ArrayList<HashMap<String, Object>> defenders_itemlist;
	private ArrayList<String> b2;
	private ArrayList<String> app2;
	private ArrayList<String> f2;
	private ArrayList<String> c2;
	private ArrayList<String> p2;
	private ArrayList<String> bdefender;
	private ArrayList<String> adefender;
	private ArrayList<String> fdefender;
	private ArrayList<String> cdefender;
	private ArrayList<String> pdefender;
	private ArrayList<String> breadmade;
	private ArrayList<String> applemade;
	private ArrayList<String> fishmade;
	private ArrayList<String> chickenmade;
	private ArrayList<String> potatoemade;
	private ArrayList<HashMap<String, Object>> armoritems;
	private Intent i;
	private DatabaseReference userlistinfo;

/**
 * This loads the defender totals (keys b, a, f, c, p) from defenders_itemlist into the *defender
 * fields, which are later added to the shift output.
 */
private void _set_ceos_items() {
	bdefender.clear();
	adefender.clear();
	fdefender.clear();
	cdefender.clear();
	pdefender.clear();
	itemsizedefender = 0;
	for(int _repeat40 = 0; _repeat40 < (int)(defenders_itemlist.size()); _repeat40++) {
		bdefender.add(defenders_itemlist.get((int)itemsizedefender).get("b").toString());
		adefender.add(defenders_itemlist.get((int)itemsizedefender).get("a").toString());
		fdefender.add(defenders_itemlist.get((int)itemsizedefender).get("f").toString());
		cdefender.add(defenders_itemlist.get((int)itemsizedefender).get("c").toString());
		pdefender.add(defenders_itemlist.get((int)itemsizedefender).get("p").toString());
	}
	setdata = new TimerTask() {
		@Override
		public void run() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// This runs on the UI thread when the timer fires, because TimerTask runs on
					// the timer's own thread. Only the first entry is read. The list must have at
					// least one entry and hold numeric strings, or get(0) or parseDouble throws
					// here.
					breaddefender = Double.parseDouble(bdefender.get((int)0));
					appledefender = Double.parseDouble(adefender.get((int)0));
					fishdefender = Double.parseDouble(fdefender.get((int)0));
					chickendefender = Double.parseDouble(cdefender.get((int)0));
					potatoedefender = Double.parseDouble(pdefender.get((int)0));
				}
			});
		}
	};
	// The parse is deferred by 20 ms on the shared _timer. setdata is reassigned, so it only
	// refers to the most recently scheduled task.
	_timer.schedule(setdata, (int)(20));
}

private void _work_for_CEO() {
	// jobtitle must be non-null, since equals is called on it.
	if (jobtitle.equals("Farmers Labourer")) {
		// Levels are split into bands: below 7, above 6 and below 16, and above 15. Because these
		// are else-ifs, the first matching band wins.
		if (level_num < 7) {
			// Each amount is a getRandom(min, max) roll multiplied by the number typed into
			// work_number. For example, a roll of 2 with "3" entered gives 6.0 apples. An empty or
			// non-numeric entry makes parseDouble throw NumberFormatException.
			papple = SketchwareUtil.getRandom((int)(1), (int)(2)) * Double.parseDouble(work_number.getText().toString());
			pchicken = SketchwareUtil.getRandom((int)(1), (int)(1)) * Double.parseDouble(work_number.getText().toString());
			ppotatoe = SketchwareUtil.getRandom((int)(1), (int)(3)) * Double.parseDouble(work_number.getText().toString());
		}
		else if (level_num > 6 && level_num < 16) {
			papple = SketchwareUtil.getRandom((int)(1), (int)(5)) * Double.parseDouble(work_number.getText().toString());
			pchicken = SketchwareUtil.getRandom((int)(1), (int)(3)) * Double.parseDouble(work_number.getText().toString());
			ppotatoe = SketchwareUtil.getRandom((int)(1), (int)(7)) * Double.parseDouble(work_number.getText().toString());
		}
		else if (level_num > 15) {
			papple = SketchwareUtil.getRandom((int)(1), (int)(9)) * Double.parseDouble(work_number.getText().toString());
			pchicken = SketchwareUtil.getRandom((int)(1), (int)(5)) * Double.parseDouble(work_number.getText().toString());
			ppotatoe = SketchwareUtil.getRandom((int)(2), (int)(10)) * Double.parseDouble(work_number.getText().toString());
		}
		productmadeatwork = String.valueOf((long)(papple)).concat(" Apple ".concat(String.valueOf((long)(pchicken)).concat(" Chicken & ".concat(String.valueOf((long)(ppotatoe)).concat(" Potatoe")))));
		youmadethecompany.setText("You Produced ".concat(productmadeatwork).concat(" for the company"));
		youmadethecompany.setVisibility(View.VISIBLE);
		my_career.setEnabled(false);
	}
	else {
		if (jobtitle.equals("Fisherman Assistant")) {
			if (level_num < 7) {
				pfish = SketchwareUtil.getRandom((int)(1), (int)(2)) * Double.parseDouble(work_number.getText().toString());
			}
			else if (level_num > 6 && level_num < 16) {
				pfish = SketchwareUtil.getRandom((int)(1), (int)(5)) * Double.parseDouble(work_number.getText().toString());
			}
			else if (level_num > 15) {
				pfish = SketchwareUtil.getRandom((int)(1), (int)(8)) * Double.parseDouble(work_number.getText().toString());
			}
			productmadeatwork = String.valueOf((long)(pfish)).concat(" Fish ");
			youmadethecompany.setText("You Produced ".concat(productmadeatwork).concat(" for the company"));
			youmadethecompany.setVisibility(View.VISIBLE);
			my_career.setEnabled(false);
		}
		else if (jobtitle.equals("Bakers Cook")) {
			if (level_num < 7) {
				pbread = SketchwareUtil.getRandom((int)(1), (int)(2)) * Double.parseDouble(work_number.getText().toString());
			}
			else if (level_num > 6 && level_num < 16) {
				pbread = SketchwareUtil.getRandom((int)(1), (int)(5)) * Double.parseDouble(work_number.getText().toString());
			}
			else if (level_num > 15) {
				pbread = SketchwareUtil.getRandom((int)(1), (int)(6)) * Double.parseDouble(work_number.getText().toString());
			}
			productmadeatwork = String.valueOf((long)(pbread)).concat(" Bread ");
			youmadethecompany.setText("You Produced ".concat(productmadeatwork).concat(" for the company"));
			youmadethecompany.setVisibility(View.VISIBLE);
			my_career.setEnabled(false);
		}
		else if (jobtitle.equals("Store Manager")) {
			if (level_num < 7) {
				papple = SketchwareUtil.getRandom((int)(1), (int)(2)) * Double.parseDouble(work_number.getText().toString());
				pchicken = SketchwareUtil.getRandom((int)(1), (int)(1)) * Double.parseDouble(work_number.getText().toString());
				ppotatoe = SketchwareUtil.getRandom((int)(1), (int)(3)) * Double.parseDouble(work_number.getText().toString());
				pfish = SketchwareUtil.getRandom((int)(1), (int)(1)) * Double.parseDouble(work_number.getText().toString());
				pbread = SketchwareUtil.getRandom((int)(1), (int)(2)) * Double.parseDouble(work_number.getText().toString());
			}
			else if (level_num > 6 && level_num < 16) {
				papple = SketchwareUtil.getRandom((int)(1), (int)(2)) * Double.parseDouble(work_number.getText().toString());
				pchicken = SketchwareUtil.getRandom((int)(1), (int)(1)) * Double.parseDouble(work_number.getText().toString());
				ppotatoe = SketchwareUtil.getRandom((int)(1), (int)(3)) * Double.parseDouble(work_number.getText().toString());
				pfish = SketchwareUtil.getRandom((int)(0), (int)(1)) * Double.parseDouble(work_number.getText().toString());
				pbread = SketchwareUtil.getRandom((int)(0), (int)(3)) * Double.parseDouble(work_number.getText().toString());
			}
			else if (level_num > 15) {
				papple = SketchwareUtil.getRandom((int)(1), (int)(5)) * Double.parseDouble(work_number.getText().toString());
				pchicken = SketchwareUtil.getRandom((int)(1), (int)(2)) * Double.parseDouble(work_number.getText().toString());
				ppotatoe = SketchwareUtil.getRandom((int)(1), (int)(3)) * Double.parseDouble(work_number.getText().toString());
				pfish = SketchwareUtil.getRandom((int)(1), (int)(6)) * Double.parseDouble(work_number.getText().toString());
				pbread = SketchwareUtil.getRandom((int)(1), (int)(4)) * Double.parseDouble(work_number.getText().toString());
			}
			// The label truncates each amount to a whole number. The unrounded doubles stay in the
			// p* fields for _set_products_madefor_company.
			productmadeatwork = String.valueOf((long)(papple)).concat(" Apple ".concat(String.valueOf((long)(pchicken)).concat(" Chicken ".concat(String.valueOf((long)(ppotatoe)).concat(" Potatoe ".concat(String.valueOf((long)(pfish)).concat(" Fish & ".concat(String.valueOf((long)(pbread)).concat(" Bread")))))))));
			youmadethecompany.setText("You Produced ".concat(productmadeatwork).concat(" for the company"));
			youmadethecompany.setVisibility(View.VISIBLE);
			my_career.setEnabled(false);
		}
		else if (jobtitle.equals("Animal Farmer")) {
			if (level_num < 7) {
				// Animal Farmer output does not use work_number. money_earned is displayed as it
				// already stands and is not set here.
				pcowhide = SketchwareUtil.getRandom((int)(1), (int)(2));
				psheepwool = SketchwareUtil.getRandom((int)(1), (int)(2));
			}
			else if (level_num > 6 && level_num < 16) {
				pcowhide = SketchwareUtil.getRandom((int)(1), (int)(2));
				psheepwool = SketchwareUtil.getRandom((int)(1), (int)(2));
			}
			else if (level_num > 15) {
				pcowhide = SketchwareUtil.getRandom((int)(1), (int)(5));
				psheepwool = SketchwareUtil.getRandom((int)(1), (int)(5));
			}
			productmadeatwork = String.valueOf((long)(pcowhide)).concat(" Cow Hide & ".concat(String.valueOf((long)(psheepwool)).concat(" Sheep Wool & ".concat(String.valueOf((long)(money_earned)).concat(" dollars!")))));
			youmadethecompany.setText("You Produced ".concat(productmadeatwork));
			youmadethecompany.setVisibility(View.VISIBLE);
			my_career.setEnabled(false);
		}
		// This line runs for every title except Farmers Labourer, including titles that match none
		// of the branches above.
		switch_career_path.setVisibility(View.GONE);
	}
}

private void _set_products_madefor_company() {
	imap = new HashMap<>();
	// Each total is the stored value plus this shift's output, truncated to a whole number by the
	// long cast and saved as a string. For example, breaddefender 12 plus pbread 3.0 gives "15".
	imap.put("b", String.valueOf((long)(breaddefender + pbread)));
	imap.put("c", String.valueOf((long)(chickendefender + pchicken)));
	imap.put("f", String.valueOf((long)(fishdefender + pfish)));
	imap.put("p", String.valueOf((long)(potatoedefender + ppotatoe)));
	imap.put("a", String.valueOf((long)(appledefender + papple)));
	updateuser = new HashMap<>();
	updateuser.put("b", String.valueOf((long)(breadproducednum + pbread)));
	updateuser.put("c", String.valueOf((long)(chickenproducednum + pchicken)));
	updateuser.put("f", String.valueOf((long)(fishproducednum + pfish)));
	updateuser.put("p", String.valueOf((long)(potatoesproducednum + ppotatoe)));
	updateuser.put("a", String.valueOf((long)(applesproducednum + papple)));
	healthmap = new HashMap<>();
	healthmap.put("i", new Gson().toJson(imap));
	// The key is the username followed by "pitems", so "ab" gives "abpitems". It is written on the
	// employer's node, beside "i", in the same updateChildren call.
	healthmap.put(usernamestr.concat("pitems".toLowerCase()), new Gson().toJson(updateuser));
	// The node key is the employer name in upper case, which matches how users is searched in
	// _set_employee_products_itemstring.
	userlistinfo.child(employer_name.toUpperCase()).updateChildren(healthmap);
	updateuser.clear();
	healthmap.clear();
	imap.clear();
}

private void _set_employee_products_itemstring() {
	try {
		employee_production_string = userinfomap.get((int)(users.indexOf(employer_name.toUpperCase()))).get(usernamestr.concat("pitems".toLowerCase())).toString();
		// The stored value is a bracketless, comma-separated run of JSON objects, so it is wrapped
		// in "[" and "]" before Gson parses it as a list. For example, {"b":"3","a":"1"} becomes
		// [{"b":"3","a":"1"}], a one-entry list. A missing employer makes indexOf return -1 and
		// get throw, and a missing key throws too; the empty catch then leaves employees_itemlist
		// unchanged and schedules nothing.
		employees_itemlist = new Gson().fromJson("[".concat(employee_production_string.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_set_employees_products_todouble();
					}
				});
			}
		};
		// This step and the next are chained: this one waits 20 ms before converting the list, and
		// the conversion then waits another 60 ms before the totals are parsed.
		_timer.schedule(setdata, (int)(20));
	} catch(Exception e) {}
}
 
/**
 * This turns the parsed employee list into the *producednum totals that the next shift's output is
 * added to.
 */
private void _set_employees_products_todouble() {
	breadmade.clear();
	applemade.clear();
	fishmade.clear();
	chickenmade.clear();
	potatoemade.clear();
	itemsizedefender = 0;
	for(int _repeat42 = 0; _repeat42 < (int)(employees_itemlist.size()); _repeat42++) {
		breadmade.add(employees_itemlist.get((int)itemsizedefender).get("b").toString());
		applemade.add(employees_itemlist.get((int)itemsizedefender).get("a").toString());
		fishmade.add(employees_itemlist.get((int)itemsizedefender).get("f").toString());
		chickenmade.add(employees_itemlist.get((int)itemsizedefender).get("c").toString());
		potatoemade.add(employees_itemlist.get((int)itemsizedefender).get("p").toString());
	}
	setdata = new TimerTask() {
		@Override
		public void run() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// These *producednum totals are what _set_products_madefor_company adds the
					// shift output to. If this has not run yet, the sums start from the field
					// defaults.
					breadproducednum = Double.parseDouble(breadmade.get((int)0));
					applesproducednum = Double.parseDouble(applemade.get((int)0));
					fishproducednum = Double.parseDouble(fishmade.get((int)0));
					chickenproducednum = Double.parseDouble(chickenmade.get((int)0));
					potatoesproducednum = Double.parseDouble(potatoemade.get((int)0));
				}
			});
		}
	};
	_timer.schedule(setdata, (int)(60));
}
 
private void _set_employee_production_itemstring() {
	try {
		employee_production_string = userinfomap.get((int)(users.indexOf(usernamestr.toUpperCase()))).get(employeename.concat("pitems".toLowerCase())).toString();
		employees_itemlist = new Gson().fromJson("[".concat(employee_production_string.concat("]")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		setdata = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						_set_employees_production_items();
					}
				});
			}
		};
		// The lookup is reversed from _set_employee_products_itemstring: it reads the current
		// user's node and takes the "pitems" key of employeename.
		_timer.schedule(setdata, (int)(60));
	} catch(Exception e) {}
}
 
private void _set_employees_production_items() {
	bdefender.clear();
	adefender.clear();
	fdefender.clear();
	cdefender.clear();
	pdefender.clear();
	itemsizedefender = 0;
	for(int _repeat44 = 0; _repeat44 < (int)(employees_itemlist.size()); _repeat44++) {
		bdefender.add(employees_itemlist.get((int)itemsizedefender).get("b").toString());
		adefender.add(employees_itemlist.get((int)itemsizedefender).get("a").toString());
		fdefender.add(employees_itemlist.get((int)itemsizedefender).get("f").toString());
		cdefender.add(employees_itemlist.get((int)itemsizedefender).get("c").toString());
		pdefender.add(employees_itemlist.get((int)itemsizedefender).get("p").toString());
	}
	setdata = new TimerTask() {
		@Override
		public void run() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Bread and fish labels are set only in the Baker, Fisherman and Store Owner
					// branches. Apples, chicken and potatoes are set for every career after the
					// branch, and the panel is shown last.
					breadproducednum = Double.parseDouble(bdefender.get((int)0));
					applesproducednum = Double.parseDouble(adefender.get((int)0));
					fishproducednum = Double.parseDouble(fdefender.get((int)0));
					chickenproducednum = Double.parseDouble(cdefender.get((int)0));
					potatoesproducednum = Double.parseDouble(pdefender.get((int)0));
					workerinfoname.setText(employeename);
					if (mycareerr.equals("Baker")) {
						row1productions.setVisibility(View.GONE);
						fishproduced.setVisibility(View.GONE);
						breadproduced.setText("Bread Produced ".concat(String.valueOf((long)(breadproducednum))));
					}
					else {
						if (mycareerr.equals("Fisherman")) {
							row1productions.setVisibility(View.GONE);
							breadproduced.setVisibility(View.GONE);
							fishproduced.setText("Fish Produced ".concat(String.valueOf((long)(fishproducednum))));
						}
						else {
							if (mycareerr.equals("Store Owner")) {
								applesproduced.setText("Apples Produced ".concat(String.valueOf((long)(applesproducednum))));
								chickensproduced.setText("Chicken Produced ".concat(String.valueOf((long)(chickenproducednum))));
								potatoesproduced.setText("Potatoes Produced ".concat(String.valueOf((long)(potatoesproducednum))));
								fishproduced.setText("Fish Produced ".concat(String.valueOf((long)(fishproducednum))));
								breadproduced.setText("Bread Produced ".concat(String.valueOf((long)(breadproducednum))));
							}
							else {
								if (mycareerr.equals("Farmer")) {
									row2productions.setVisibility(View.GONE);
								}
							}
						}
					}
					applesproduced.setText("Apples Produced ".concat(String.valueOf((long)(applesproducednum))));
					chickensproduced.setText("Chicken Produced ".concat(String.valueOf((long)(chickenproducednum))));
					potatoesproduced.setText("Potatoes Produced ".concat(String.valueOf((long)(potatoesproducednum))));
					workerinfobg.setVisibility(View.VISIBLE);
				}
			});
		}
	};
	_timer.schedule(setdata, (int)(20));
}
 
private void _check_employees() {
	// The current employee count is written under "cars" on the user's node only when the list is
	// larger than employeesize.
	if (workerinfolistmap.size() > employeesize) {
		_custom_toast("You have a new employee");
		updateuser = new HashMap<>();
		updateuser.put("cars", workerinfolistmap.size());
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(updateuser);
		updateuser.clear();
	}
}
 
/**
 * This fills bread2, apple2, fish2, chicken2 and potatoe2 from the first entry of
 * players_upgradeditemlist, using the same b, a, f, c, p keys.
 */
private void _set_upgraded_items() {
	b2.clear();
	app2.clear();
	f2.clear();
	c2.clear();
	p2.clear();
	itemsize2 = 0;
	for(int _repeat28 = 0; _repeat28 < (int)(players_upgradeditemlist.size()); _repeat28++) {
		b2.add(players_upgradeditemlist.get((int)itemsize2).get("b").toString());
		app2.add(players_upgradeditemlist.get((int)itemsize2).get("a").toString());
		f2.add(players_upgradeditemlist.get((int)itemsize2).get("f").toString());
		c2.add(players_upgradeditemlist.get((int)itemsize2).get("c").toString());
		p2.add(players_upgradeditemlist.get((int)itemsize2).get("p").toString());
	}
	setdata = new TimerTask() {
		@Override
		public void run() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					bread2 = Double.parseDouble(b2.get((int)0));
					apple2 = Double.parseDouble(app2.get((int)0));
					fish2 = Double.parseDouble(f2.get((int)0));
					chicken2 = Double.parseDouble(c2.get((int)0));
					potatoe2 = Double.parseDouble(p2.get((int)0));
				}
			});
		}
	};
	_timer.schedule(setdata, (int)(20));
}
 
private void _start_foreground_service() {
	stopService(new Intent(GameActivity.this, ExampleService.class));
}
 
private void _updatearmorlist_upgrade() {
	// A literal "null" string or an empty string means no armor is stored yet. In that case the
	// first object is written alone, with no leading comma.
	if (armor_list_string.equals("null") || armor_list_string.equals("")) {
		itemdrop = new HashMap<>();
		itemdrop.put("an", an);
		itemdrop.put("ad", ades);
		itemdrop.put("ac", ac);
		itemdrop2 = new HashMap<>();
		itemdrop2.put("ai", new Gson().toJson(itemdrop));
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(itemdrop2);
		itemdrop.clear();
		itemdrop2.clear();
	}
	else {
		// append the new armor entry to the existing comma-separated list
		itemdrop = new HashMap<>();
		itemdrop.put("an", an);
		itemdrop.put("ad", ades);
		itemdrop.put("ac", ac);
		itemdrop2 = new HashMap<>();
		// Keeps the "ai" value in the same bracketless form that is read back by wrapping it in
		// brackets. The list is serialized, every "[" and "]" is stripped, and then "," plus the
		// new object is appended.
		itemdrop2.put("ai", new Gson().toJson(armoritems).replace("[", "").replace("]", "").concat(",".concat(new Gson().toJson(itemdrop))));
		userlistinfo.child(usernamestr.toUpperCase()).updateChildren(itemdrop2);
		itemdrop.clear();
		itemdrop2.clear();
	}
}

}
