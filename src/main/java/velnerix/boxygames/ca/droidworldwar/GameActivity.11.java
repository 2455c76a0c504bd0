package velnerix.boxygames.ca.droidworldwar;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.database.DatabaseReference;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class GameActivity 
extends AppCompatActivity 
implements RewardedVideoAdListener{
	
	private double boostfood = 0;
	
	private double food1 = 0;
	private double food2 = 0;
	private double food3 = 0;
	private double food4 = 0;
	private double food5 = 0;

    private double health_num;
    private double gold_num;
	
	private double bread, apple, fish, chicken, potatoe;
	private double food_number;
	
	private String mycareerr;
	private String usernamestr;
	private String foodday;
	
	private String item_used;
	
	private ArrayList<String> items;
	private ArrayList<String> c2;
	
	private HashMap<String, Object> reset;
	
    private DatabaseReference userlistinfo;

    private Calendar foodcal;

	private LinearLayout fightbg;
	private TextView fightbutton1hit;
	private TextView player_health;

	/**
	 * Builds and shows the items dialog, where the player eats food or buys a higher daily food
	 * limit. Food clicks are wired only if food_number was above 0 when the dialog opened. Once
	 * wired, they stay active while it is open.
	 */
	private void _items_dialog() {final AlertDialog dialog;
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
		final View inflater = getLayoutInflater().inflate(R.layout.items, null);
		
		builder.setView(inflater);
		dialog = builder.create();
		
		// The dialog ignores back presses and outside taps, so it closes only through the exit
		// button or a successful boost.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.show();
		
		final TextView boostFoodLimit =
									(TextView) inflater.findViewById(R.id.boost_foodlimit);
		final TextView boostFoodRequires =
									(TextView) inflater.findViewById(R.id.boostfoodrequires);
		final LinearLayout linearmainbg = 
								(LinearLayout) inflater.findViewById(R.id.linearmainbg);
		final LinearLayout breadbg =
								(LinearLayout) inflater.findViewById(R.id.breadbg);
		final ImageView breadImage =
								(ImageView) inflater.findViewById(R.id.breadimg);
	
		final TextView bread_num = (TextView) inflater.findViewById(R.id.bread_num);
		
		
		final LinearLayout applebg =
								(LinearLayout) inflater.findViewById(R.id.applebg);
		final ImageView appleImage =
								(ImageView) inflater.findViewById(R.id.appleimg);
		final TextView apple_num = (TextView) inflater.findViewById(R.id.apple_num);
		
		
		final LinearLayout fish_bg = 
								(LinearLayout) inflater.findViewById(R.id.fish_bg);
		final ImageView fishImage =
								(ImageView) inflater.findViewById(R.id.fishimg);
		final TextView fishnum =
								(TextView) inflater.findViewById(R.id.fishnum);
		
		
		final LinearLayout chicken_bg = 
								(LinearLayout) inflater.findViewById(R.id.chicken_bg);
		final LinearLayout potatoes_bg =
								(LinearLayout) inflater.findViewById(R.id.potatoes_bg);
		final ImageView chickenImage =
								(ImageView) inflater.findViewById(R.id.chicken_img);
		final TextView chicken_num =
								(TextView) inflater.findViewById(R.id.chicken_num);
		final ImageView potatoesImage =
								(ImageView) inflater.findViewById(R.id.potatoes_img);
		final TextView potatoe_num =
								(TextView) inflater.findViewById(R.id.potatoe_num);
		
		
		final TextView foodlimit = (TextView) inflater.findViewById(R.id.foodlimittext);
		final TextView exitFoodButton = 
									(TextView) inflater.findViewById(R.id.exitfood);
		final ImageView itemshealthbarimage =
										(ImageView) inflater.findViewById(R.id.itemshealthbarimg);
		final TextView healthtxt = 
									(TextView) inflater.findViewById(R.id.itemshealthtxt);
		final TextView food1Label = 
									(TextView) inflater.findViewById(R.id.c1);
		final TextView food2Label = 
									(TextView) inflater.findViewById(R.id.c2);
		final TextView food3Label = 
									(TextView) inflater.findViewById(R.id.c3);
		final TextView food4Label = 
									(TextView) inflater.findViewById(R.id.c4);
		final TextView food5Label =
									(TextView) inflater.findViewById(R.id.c5);

		// slides up from the bottom of the screen
		linearmainbg.setTranslationY(linearmainbg.getTranslationY() + SketchwareUtil.getDisplayHeightPixels(getApplicationContext()));
		_dialog_slide_up(linearmainbg);

		// button to exit the food limit and items dialog box
		exitFoodButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View _view) {
				
				_allbutton_animation(exitFoodButton);
				
				_dialog_slide_out(linearmainbg);
				
				// Dismissal waits 500 ms so the slide-out started above has time to play before
				// the window goes away.
				new Handler().postDelayed(new Runnable() {
					
					@Override public void run() {
						dialog.dismiss();
					}
				}, 500);
				
			}
		});

		//
		// boosts the user's food limit if that player has the gold needed to do it
		//
		boostFoodLimit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(final View _view) {
				
				_allbutton_animation(boostFoodLimit);
				
				// A boost costs 15 minus the current food_number, so it needs gold of at least
				// that amount. For example, food_number 9.5 needs 5.5 gold.
				if (gold_num > 15-food_number 
						|| gold_num == 15-food_number) {
					_custom_toast(("You Boosted Your Daily Food Limit"));
					
					dialog.dismiss();
					
					reset = new HashMap<>();
					// The limit is written as the string "15", while gold is written as a double.
					reset.put("fl", "15");
					// The gold deducted is boostfood, the cost worked out when the dialog opened,
					// not one recomputed at the time of the click.
					reset.put("g", (gold_num - boostfood));
					// The user record is keyed by the upper-cased username, so every read and
					// write of it must use the same casing.
					userlistinfo.child(usernamestr.toUpperCase()
							.toString())
							.updateChildren(reset);
					reset.clear();
				} else {
					
					if (gold_num < 15-food_number) {
						_custom_toast(("You Don't Have Enough Gold To Boost Your Limit").toUpperCase());
					}
				}
			}
		});

		// food can only be eaten while some of the daily food limit is left
		if (food_number > 0) {
			
			//
			// eats a potato
			//
			potatoes_bg.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(final View _view) {
					// Health and stock are recalculated first, so the count, fight controls and
					// labels below show the state after eating.
					_allbutton_animation(potatoes_bg);
					
					item_used = "potatoes";
					
					_set_health();
					
					potatoe_num.setText(String.valueOf((long) potatoe));
	
					// Above 5 health the fight controls are shown and enabled again. This method
					// never hides them.
					if (health_num > 5) {
						fightbutton1hit.setVisibility(View.VISIBLE);
						fightbutton1hit.setEnabled(true);
						fightbg.setVisibility(View.VISIBLE);
					}
					
					player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
					
					// The day key is the short month name plus the two-digit day of foodcal, for
					// example "Mar07" in an English locale, and it holds no year. A stored literal
					// "null" or any other value resets the food day before _setfood runs.
					if (foodday.equals("null") || !(foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime()))))) {
						
						_reset_food_day();
					}
					
					// _setfood runs after any day reset, so the limit it works from belongs to the
					// current day.
					_setfood();
					
					
					// The ".00" pattern has no required integer digit. 7.5 shows as "7.50", 0.25
					// as ".25" and 0 as ".00".
					foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
					
					_set_healthbar_items(itemshealthbarimage);
					
					healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
				}
			});
			
			//
			// eats a piece of bread
			//
			breadbg.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View _view) {
					_allbutton_animation(breadbg);
					
					item_used = "bread";
					
					_set_health();
					
					bread_num.setText(String.valueOf((long) bread));
	
					if (health_num > 5) {
						fightbutton1hit.setVisibility(View.VISIBLE);
						fightbutton1hit.setEnabled(true);
						fightbg.setVisibility(View.VISIBLE);
					}
					
					player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
					
					if (foodday.equals("null") || !(foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime()))))) {
						
						_reset_food_day();
					}
					
				
					_setfood();
					
		
					foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
					
					_set_healthbar_items(itemshealthbarimage);
					
					healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
				}
			});
			
			//
			// eats an apple
			//
			applebg.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(final View _view) {
					_allbutton_animation(applebg);
					
					item_used = "apples";
					
					_set_health();
					
					apple_num.setText(String.valueOf((long) apple));
					
					if (health_num > 5) {
						fightbutton1hit.setVisibility(View.VISIBLE);
						fightbutton1hit.setEnabled(true);
						fightbg.setVisibility(View.VISIBLE);
					}
					
					player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
					
					if (foodday.equals("null") || !(foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime()))))) {
						
						_reset_food_day();
					}
				
					_setfood();
					
					foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
					
					_set_healthbar_items(itemshealthbarimage);
					
					healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
				}
			});
			
			//
			// eats a fish
			//
			fish_bg.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(final View _view) {
					_allbutton_animation(fish_bg);
					
					
					item_used = "fish";
					
					_set_health();
					
					fishnum.setText(String.valueOf((long) fish));
					
					if (health_num > 5) {
						fightbutton1hit.setVisibility(View.VISIBLE);
						fightbutton1hit.setEnabled(true);
						fightbg.setVisibility(View.VISIBLE);
					}
					
					player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
					
					if (foodday.equals("null") || !(foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime()))))) {
						
						
						_reset_food_day();
					}
					
				
					_setfood();
					
				
					foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
					
	
					_set_healthbar_items(itemshealthbarimage);
					
					healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
					
				}
			});
			
			//
			// eats some chicken
			//
			chicken_bg.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(final View _view) {
					_allbutton_animation(chicken_bg);
					
					item_used = "chicken";
					
					_set_health();
					
					chicken_num.setText(String.valueOf((long) chicken));
	
					if (health_num > 5) {
						fightbutton1hit.setVisibility(View.VISIBLE);
						fightbutton1hit.setEnabled(true);
						fightbg.setVisibility(View.VISIBLE);
					}
					
					player_health.setText("Your Health: ".concat(String.valueOf((long) (health_num))));
					
					if (foodday.equals("null") || !(foodday.equals((new SimpleDateFormat("MMM").format(foodcal.getTime())).concat(new SimpleDateFormat("dd").format(foodcal.getTime()))))) {
						
						
						_reset_food_day();
					}
				
					_setfood();
					
					
					foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
					
		
					_set_healthbar_items(itemshealthbarimage);
					
					healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
					
				}
			});
		}
		
		if (mycareerr.equals("Baker") || mycareerr.equals("Store Owner")) {
			// food1 is a double, so a value of 2 shows as "-2.0 FL".
			food1Label.setText("-".concat(String.valueOf(food1).concat(" FL")));
		} else {
			
			food1Label.setText("-".concat(String.valueOf(food1).concat(" FL")));
		}
		
		if (mycareerr.equals("Farmer") || mycareerr.equals("Store Owner")) {
			food2Label.setText("-".concat(String.valueOf(food2).concat(" FL")));
		} else {
			
			food2Label.setText("-".concat(String.valueOf(food2).concat(" FL")));
		}
		
		if (mycareerr.equals("Farmer") || mycareerr.equals("Store Owner")) {
			food3Label.setText("-".concat(String.valueOf(food3).concat(" FL")));
		} else {
			
			food3Label.setText("-".concat(String.valueOf(food3).concat(" FL")));
		}
		
		if (mycareerr.equals("Farmer") || mycareerr.equals("Store Owner")) {
			food4Label.setText("-".concat(String.valueOf(food4).concat(" FL")));
		} else {
			
			food4Label.setText("-".concat(String.valueOf(food4).concat(" FL")));
		}
		
		if (mycareerr.equals("Fisherman") || mycareerr.equals("Store Owner")) {
			food5Label.setText("-".concat(String.valueOf(food5).concat(" FL")));
		} else {
			food5Label.setText("-".concat(String.valueOf(food5).concat(" FL")));
		}
		
		// The boost button shows only below 15 and hides at exactly 15. Above 15 neither branch
		// runs, so both views keep their layout visibility.
		if (food_number == 15) {
			boostFoodLimit.setVisibility(View.GONE);
			boostFoodRequires.setVisibility(View.GONE);
		} else {
			if (food_number < 15){
				boostFoodLimit.setVisibility(View.VISIBLE);
				boostFoodRequires.setVisibility(View.VISIBLE);
				// For example, food_number 12.5 gives boostfood 2.5, but the label below shows
				// "Requires 2 gold" because of the cast to long.
				boostfood = 15 - food_number;
				boostFoodRequires.setText("Requires ".concat(String.valueOf((long) (15 - food_number)).concat(" gold")));
			}
		}
		
		_set_healthbar_items(itemshealthbarimage);
		
		healthtxt.setText("Your Health".concat(String.valueOf((long) (health_num))));
		// Style 1 is Typeface.BOLD.
		exitFoodButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		boostFoodLimit.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"), 1);
		
		_black_corners(exitFoodButton);
		_black_corners(breadbg);
		_black_corners(applebg);
		_black_corners(fish_bg);
		_black_corners(chicken_bg);
		_black_corners(potatoes_bg);
		
		_round_corners_white(appleImage);
		_round_corners_white(fishImage);
		_round_corners_white(chickenImage);
		_round_corners_white(potatoesImage);
		_round_corners_white(breadImage);
		
		_black_corners(boostFoodLimit);
		
		// Counts are cast to long, so any fraction is dropped from the display.
		bread_num.setText(String.valueOf((long) (bread)));
		apple_num.setText(String.valueOf((long) (apple)));
		fishnum.setText(String.valueOf((long) (fish)));
		chicken_num.setText(String.valueOf((long) (chicken)));
		potatoe_num.setText(String.valueOf((long) (potatoe)));
		
		foodlimit.setText("Daily Food Limit ".concat(new DecimalFormat(".00").format(food_number)));
		
	}

}
