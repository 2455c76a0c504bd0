package velnerix.boxygames.ca.droidworldwar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {
	
	private LinearLayout linear4;
	private ImageView imageview1;
	private TimerTask setdata;
	
	private Timer _timer;
	
	private SharedPreferences data;
	private String usernamestr;
	private double money_num;
	private double gold_num;
	private String country_str;
    private ArrayList<String> sellername;

    private ArrayList<String> selleritem;

    private ArrayList<String> sellerprice;

    private ArrayList<String> sellerquantity;
    private ArrayList<HashMap<String, Object>> foodmarketmap;
    private ArrayList<HashMap<String, Object>> monetarymarketmap;
    private Intent i;

	private String itempurchased;
	private String sn;
	private double money_earned;
	private double sp;
	private double sq;
	private double apple;
	private double fish;
	private double potatoe;
	private double chicken;
	private double bread;
	private double freegold;

    private double bread2;
    private double chicken2;
    private double apple2;
    private double potatoe2;
    private double fish2;


	public class Listview_foodmarketAdapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;
		public Listview_foodmarketAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.market_view, null);
			}
			
			final LinearLayout bg = (LinearLayout) _view.findViewById(R.id.bg);
			; final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1); final TextView descriptiontxt = (TextView) _view.findViewById(R.id.descriptiontxt); ; final LinearLayout linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
			final LinearLayout linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
			final LinearLayout linear5 = (LinearLayout) _view.findViewById(R.id.linear5);
			final LinearLayout linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
			final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1); final TextView itemname = (TextView) _view.findViewById(R.id.itemname); final TextView seller_name = (TextView) _view.findViewById(R.id.seller_name); final TextView dollarsign = (TextView) _view.findViewById(R.id.dollarsign); final TextView price = (TextView) _view.findViewById(R.id.price); final TextView currency = (TextView) _view.findViewById(R.id.currency); final TextView quantity = (TextView) _view.findViewById(R.id.quantity); final TextView requiredfoodlimit = (TextView) _view.findViewById(R.id.requiredfoodlimit); final LinearLayout countview = (LinearLayout) _view.findViewById(R.id.countview); final Button buy_button = (Button) _view.findViewById(R.id.buy_button); final ImageView minusbutt = (ImageView) _view.findViewById(R.id.minusbutt); final EditText count_edittext = (EditText) _view.findViewById(R.id.count_edittext); final ImageView plusbutt = (ImageView) _view.findViewById(R.id.plusbutt);
			
			_round_corners_white(bg);
			_black_corners(imageview1);
            _round_corners_white(count_edittext);
			_black_corners(buy_button);
            buy_button.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/font1.ttf"), Typeface.BOLD);
            seller_name.setText(sellername.get((int)_position));

            price.setText(sellerprice.get((int)_position));

            quantity.setText(sellerquantity.get((int)_position));

            itemname.setText(selleritem.get((int)_position));

            plusbutt.setVisibility(View.GONE);
            minusbutt.setVisibility(View.GONE);

            if (itemname.getText().toString().equals("Apples")) {
                    imageview1.setImageResource(R.drawable.apple);
                    descriptiontxt.setText("Increases Health +15");
                requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(0.75).concat(" FL")));
                } else {
                    if (itemname.getText().toString().equals("Bread")) {
                        imageview1.setImageResource(R.drawable.bread);
                        descriptiontxt.setText("Increases Health +5");
                    requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(0.25).concat(" FL")));
                } else {
                        if (itemname.getText().toString().equals("Chicken")) {
                            imageview1.setImageResource(R.drawable.chicken);
                            descriptiontxt.setText("Increases Health +25 Sets Strength +100 for 1 hit");
                        requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(1.25).concat(" FL")));
                    } else {
                            if (itemname.getText().toString().equals("Fish")) {
                                imageview1.setImageResource(R.drawable.fish);
                                descriptiontxt.setText("Increases Health +30 Sets Strength +150 for 1 hit");
                            requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(1.5).concat(" FL")));
                        } else {
                                if (itemname.getText().toString().equals("Potatoes")) {

                                    imageview1.setImageResource(R.drawable.potatoe);
                                    descriptiontxt.setText("Increases Health +10");
                                requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(0.5).concat(" FL")));
                            } else {
                                    if (itemname.getText().toString().equals("Gold")) {
                                        imageview1.setImageResource(R.drawable.goldbar);
                                        descriptiontxt.setText("Used To Boost Task Or Start A Business");
                                } else {
                                        if (itemname.getText().toString().equals("Biscuits")) {
                                            imageview1.setImageResource(R.drawable.biscuits);
                                            descriptiontxt.setText("Increases Health +10 Sets Strength +20 For 1 Hit");
                                        requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(0.5).concat(" FL")));
                                    } else {
                                            if (itemname.getText().toString().equals("French Fries")) {
                                                imageview1.setImageResource(R.drawable.frenchfries);
                                                descriptiontxt.setText("Increases Health +15 Sets Strength +50 For 1 Hit");
                                            requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(0.75).concat(" FL")));
                                        } else {
                                                if (itemname.getText().toString().equals("Banana")) {
                                                    imageview1.setImageResource(R.drawable.banana);
                                                    descriptiontxt.setText("Increases Health +20 Sets Strength +75 For 1 Hit");
                                                requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(1.0).concat(" FL")));
                                            } else {
                                                    if (itemname.getText().toString().equals("Beef")) {
                                                        imageview1.setImageResource(R.drawable.beef);
                                                        descriptiontxt.setText("Increases Health +35 Sets Strength +200 For 1 Hit");
                                                    requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(1.75).concat(" FL")));
                                                } else {
                                                        if (itemname.getText().toString().equals("Crab Legs")) {
                                                            imageview1.setImageResource(R.drawable.crablegs);
                                                            descriptiontxt.setText("Increases Health +50 Sets Strength +250 For 1 Hit");
                                                        requiredfoodlimit.setText("CONSUMES -".concat(String.valueOf(2.5).concat(" FL")));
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

            if (country_str.equals("Canada") ) {
                currency.setText("CAD");
                dollarsign.setText("$");
            } else {
                if (country_str.equals("USA")) {
                    currency.setText("USD");
                    dollarsign.setText("$");
                } else {
                    if (country_str.equals("UK")) {
                        currency.setText("GBP");
                        dollarsign.setText("£");
                    }
                }
            }
            if (data.getString("marketselected", "").equals("foodmarket")) {
                    if (Double.parseDouble(quantity.getText().toString())==0) {
                        bg.setVisibility(View.GONE);
                        linear1.setVisibility(View.GONE);
                } else {
                        if (foodmarketmap.get((int)_position).get("sn").toString().toUpperCase().equals(usernamestr.toUpperCase())) {
                            bg.setVisibility(View.VISIBLE);
                            linear1.setVisibility(View.VISIBLE);
                            buy_button.setText("Remove");
                    } else {
                            bg.setVisibility(View.VISIBLE);
                            linear1.setVisibility(View.VISIBLE);
                            buy_button.setText("Buy");
                        }
                    }
                    } else {
                if (data.getString("marketselected", "").equals("moneymarket")) {
                        if (Double.parseDouble(quantity.getText().toString())==0) {
                            bg.setVisibility(View.GONE);
                            linear1.setVisibility(View.GONE);
                    } else {
                            if (monetarymarketmap.get((int)_position).get("sn").toString().toUpperCase().equals(usernamestr.toUpperCase())) {
                                bg.setVisibility(View.VISIBLE);
                                linear1.setVisibility(View.VISIBLE);
                                buy_button.setText("Remove");
                        } else {
                                bg.setVisibility(View.VISIBLE);
                                linear1.setVisibility(View.VISIBLE);
                                buy_button.setText("Buy");
                            }
                        }
                    }
                    }
            count_edittext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                    count_edittext.setFocusableInTouchMode(true);
                    count_edittext.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
                            final String _charSeq = _param1.toString();
                        }

                        @Override
                        public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {

                        }

                        @Override
                        public void afterTextChanged(Editable _param1) {

                        }
                    });
                    count_edittext.requestFocus();
                    }
            });
            buy_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                    _allbutton_animation(buy_button);
                    if (buy_button.getText().equals("Buy")) {
                        if (!count_edittext.getText().toString().equals("")) {
                                if (!(money_num == (Double.parseDouble(price.getText().toString())*Double.parseDouble(count_edittext.getText().toString())) || money_num > (Double.parseDouble(price.getText().toString())*Double.parseDouble(count_edittext.getText().toString())))) {
                                    _custom_toast("You don't have enough money".toUpperCase());
                            } else {
                                    if (Double.parseDouble(count_edittext.getText().toString())>Double.parseDouble(quantity.getText().toString())) {
                                        _custom_toast("Lower Quantity".toUpperCase());
                                } else {
                                        if (Double.parseDouble(count_edittext.getText().toString())<1) {
                                            _custom_toast("Add min 1 item".toUpperCase());
                                    } else {
                                            itempurchased = itemname.getText().toString().toLowerCase();
                                            sn = seller_name.getText().toString().toUpperCase();
                                            money_earned = Double.parseDouble(price.getText().toString())*Double.parseDouble(count_edittext.getText().toString());
                                            sp = money_num - (Double.parseDouble(price.getText().toString())*Double.parseDouble(count_edittext.getText().toString()));
                                            sq = Double.parseDouble(quantity.getText().toString()) - Double.parseDouble(count_edittext.getText().toString());

                                            if (itemname.getText().toString().equals("Apples")) {
                                                    apple = apple + Double.parseDouble(count_edittext.getText().toString());
                                            } else {
                                                    if (itemname.getText().toString().equals("Chicken")) {
                                                        chicken = chicken + Double.parseDouble(count_edittext.getText().toString());
                                                } else {
                                                        if (itemname.getText().toString().equals("Fish")) {
                                                            fish = fish + Double.parseDouble(count_edittext.getText().toString());
                                                    } else {
                                                            if (itemname.getText().toString().equals("Potatoes")) {
                                                                potatoe = potatoe + Double.parseDouble(count_edittext.getText().toString());
                                                        } else {
                                                                if (itemname.getText().toString().equals("Bread")) {
                                                                    bread = bread + Double.parseDouble(count_edittext.getText().toString());
                                                            } else {
                                                                    if (itemname.getText().toString().equals("Gold")) {
                                                                        freegold = gold_num + Double.parseDouble(count_edittext.getText().toString());
                                                                } else {
                                                                        if (itemname.getText().toString().equals("Biscuits")) {
                                                                            bread2 = bread2 + Double.parseDouble(count_edittext.getText().toString());
                                                                    } else {
                                                                            if (itemname.getText().toString().equals("French Fries")) {
                                                                                potatoe2 = potatoe2 + Double.parseDouble(count_edittext.getText().toString());
                                                                        } else {
                                                                                if (itemname.getText().toString().equals("Banana")) {
                                                                                    apple2 = apple2 + Double.parseDouble(count_edittext.getText().toString());
                                                                            } else {
                                                                                    if (itemname.getText().toString().equals("Beef")) {
                                                                                        chicken2 = chicken2 + Double.parseDouble(count_edittext.getText().toString());
                                                                                } else {
                                                                                       if (itemname.getText().toString().equals("Crab Legs")) {
                                                                                            fish2 = fish2 + Double.parseDouble(count_edittext.getText().toString());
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
                                            setdata = new TimerTask() {
                                                @Override
                                                public void run() {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            bg.setVisibility(View.GONE);
                                                            if (itemname.getText().toString().equals("Gold")) {
                                                                _buy_gold();
                                                                _custom_toast("You bought "
                                                                        .concat(String.valueOf((long) (Double.parseDouble(count_edittext.getText().toString())))
                                                                        .concat(" "
                                                                        .concat(itemname.getText().toString().toUpperCase()))));
                                                        } else {
                                                                if (itemname.getText().equals("Beef") || (itemname.getText().equals("Crab Legs") || (itemname.getText().equals("Biscuits") || (itemname.getText().equals("French Fries") || itemname.getText().equals("Banana"))))) {
                                                                    _custom_toast("You bought "
                                                                            .concat(String.valueOf((long) (Double.parseDouble(count_edittext.getText().toString())))
                                                                            .concat(" "
                                                                            .concat(itemname.getText().toString().toUpperCase()))));
                                                                    _buy_item2();
                                                            } else {
                                                                    _buy_item();
                                                                }
                                                                }
                                                            _custom_toast("You bought "
                                                                    .concat(String.valueOf((long) (Double.parseDouble(count_edittext.getText().toString())))
                                                                    .concat(" "
                                                                    .concat(itemname.getText().toString().toUpperCase()))));
                                                    }
                                                    });
                                            }
                                            };
                                            _timer.schedule(setdata, (int)(500));
                                    }
                                    }
                            }
                    } else {
                            _custom_toast("Enter quantity".toUpperCase());
                        }
                    } else {
                    if (buy_button.getText().equals("Remove")) {
                            if (!count_edittext.getText().toString().equals("")) {
                                if (Double.parseDouble(count_edittext.getText().toString())>Double.parseDouble(quantity.getText().toString())) {
                                    _custom_toast("Lower Quantity".toUpperCase());
                            } else {
                                    if (Double.parseDouble(count_edittext.getText().toString())<1) {
                                        _custom_toast("Add min 1 item".toUpperCase());
                                } else {
                                        itempurchased = itemname.getText().toString().toLowerCase();
                                        sn = seller_name.getText().toString().toUpperCase();
                                        money_earned = Double.parseDouble(price.getText().toString())*Double.parseDouble(count_edittext.getText().toString());
                                        sp = money_num - (Double.parseDouble(price.getText().toString())*Double.parseDouble(count_edittext.getText().toString()));
                                        sq = Double.parseDouble(quantity.getText().toString()) - Double.parseDouble(count_edittext.getText().toString());

                                        if (itemname.getText().toString().equals("Apples")) {
                                                apple = apple + Double.parseDouble(count_edittext.getText().toString());
                                        } else {
                                                if (itemname.getText().toString().equals("Chicken")) {
                                                    chicken = chicken + Double.parseDouble(count_edittext.getText().toString());
                                            } else {
                                                    if (itemname.getText().toString().equals("Fish")) {
                                                        fish = fish + Double.parseDouble(count_edittext.getText().toString());
                                                } else {
                                                        if (itemname.getText().toString().equals("Potatoes")) {
                                                            potatoe = potatoe + Double.parseDouble(count_edittext.getText().toString());
                                                    } else {
                                                            if (itemname.getText().toString().equals("Bread")) {
                                                                bread = bread + Double.parseDouble(count_edittext.getText().toString());
                                                        } else {
                                                                if (itemname.getText().toString().equals("Gold")) {
                                                                    freegold = gold_num + Double.parseDouble(count_edittext.getText().toString());
                                                            } else {
                                                                    if (itemname.getText().toString().equals("Biscuits")) {
                                                                        bread2 = bread2 + Double.parseDouble(count_edittext.getText().toString());
                                                                } else {
                                                                        if (itemname.getText().toString().equals("French Fries")) {
                                                                            potatoe2 = potatoe2 + Double.parseDouble(count_edittext.getText().toString());
                                                                    } else {
                                                                            if (itemname.getText().toString().equals("Banana")) {
                                                                                apple2 = apple2 + Double.parseDouble(count_edittext.getText().toString());
                                                                        } else {
                                                                                if (itemname.getText().toString().equals("Beef")) {
                                                                                    chicken2 = chicken2 + Double.parseDouble(count_edittext.getText().toString());
                                                                            } else {
                                                                                   if (itemname.getText().toString().equals("Crab Legs")) {
                                                                                        fish2 = fish2 + Double.parseDouble(count_edittext.getText().toString());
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
                                        setdata = new TimerTask() {
                                            @Override
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        bg.setVisibility(View.GONE);
                                                        if (itemname.getText().toString().equals("Gold")) {
                                                            _buy_gold();
                                                            _custom_toast("You removed "
                                                                    .concat(String.valueOf((long) (Double.parseDouble(count_edittext.getText().toString())))
                                                                    .concat(" "
                                                                    .concat(itemname.getText().toString().toUpperCase()))));
                                                    } else {
                                                            if (itemname.getText().equals("Beef") || (itemname.getText().equals("Crab Legs") || (itemname.getText().equals("Biscuits") || (itemname.getText().equals("French Fries") || itemname.getText().equals("Banana"))))) {
                                                                _custom_toast("You removed "
                                                                        .concat(String.valueOf((long) (Double.parseDouble(count_edittext.getText().toString())))
                                                                        .concat(" "
                                                                        .concat(itemname.getText().toString().toUpperCase()))));
                                                                _buy_item2();
                                                        } else {
                                                                _buy_item();
                                                            }
                                                            }
                                                        _custom_toast("You removed "
                                                                .concat(String.valueOf((long) (Double.parseDouble(count_edittext.getText().toString())))
                                                                .concat(" "
                                                                .concat(itemname.getText().toString().toUpperCase()))));
                                                }
                                                });
                                        }
                                        };
                                        _timer.schedule(setdata, (int)(500));
                                }
                                }
                        } else {
                            _custom_toast("Enter quantity".toUpperCase());
                        }
                    } else {
                            _custom_toast("Enter quantity".toUpperCase());
                        }
                    }
                }
            });
			
			return _view;
		}
	}

}
