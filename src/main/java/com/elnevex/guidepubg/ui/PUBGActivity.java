package com.elnevex.guidepubg.ui;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.elnevex.guidepubg.MainActivity;
import com.elnevex.guidepubg.R;
import com.elnevex.guidepubg.ui.tools.JSONData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.Arrays;
import java.util.Random;

public class PUBGActivity extends AppCompatActivity implements RatingDialogListener {
    private String userName = "";
    private Button btn_info_diamonds_and_coins, btn_now;
    private TextView tv_main_title2;
    private EditText et_gold_coins, et_diamonds;
    private InterstitialAd mInterstitialAd; //AdMob

    private AlertDialog dialog;
    private ProgressDialog progressDialog;
    Boolean validate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pubg);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.action_bar_title_gold_and_diamonds));

        SharedPreferences mySharedPreferences = getSharedPreferences("MyData", Context.MODE_PRIVATE);
        userName = mySharedPreferences.getString("userName", "");

        //User interface (UI)
        tv_main_title2 = findViewById(R.id.tv_main_title2);
        tv_main_title2.setText(JSONData.main_title);
        btn_info_diamonds_and_coins = findViewById(R.id.btn_info_diamonds_and_coins);
        btn_info_diamonds_and_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog alertDialog = new AlertDialog.Builder(PUBGActivity.this).create();
                alertDialog.setTitle(getString(R.string.info_txt));
                alertDialog.setMessage(JSONData.info_max_msg);

                //cancel
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                        getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                //ok: open the app in the store
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                        getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Uri uri = Uri.parse("market://details?id=" + "com.elnevex.guidepubg");
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                try {
                                    startActivity(goToMarket);
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=" + "com.elnevex.guidepubg")));
                                }
                            }
                        });
                alertDialog.show();
            }
        });

        et_gold_coins = findViewById(R.id.et_gold_coins);
        et_diamonds = findViewById(R.id.et_diamonds);
        btn_now = findViewById(R.id.btn_now);
        btn_now.setText(JSONData.btn_now);

        btn_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Check if the fields are empty
                if (et_gold_coins.getText().toString().isEmpty() || et_diamonds.getText().toString().isEmpty()) {
                    AlertDialog alertDialog = new AlertDialog.Builder(PUBGActivity.this).create();
                    alertDialog.setTitle(R.string.error);
                    alertDialog.setMessage(JSONData.g_and_d_warning); //Fill in the fields First

                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                    //Otherwise, if you have filled in the inputs well
                } else {
                    AlertDialog.Builder builderHelp = new AlertDialog.Builder(PUBGActivity.this);
                    builderHelp.setTitle(R.string.attention_title);
                    builderHelp.setMessage(JSONData.attention_msg_transfer);
                    builderHelp.setCancelable(false);

                    //Positive button
                    builderHelp.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            generateAction();
                        }
                    });

                    //Negative
                    builderHelp.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builderHelp.show();
                }
            }
        });

        loadAds();
    }

    /**
     * Generate gold coins and diamonds
     */
    private void generateAction() {
        progressDialog = new ProgressDialog(PUBGActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(JSONData.gen_g_and_d_text);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(JSONData.conn);
        progressDialog.show();

        //Thread requesting loading
        new Thread(new Runnable() {
            public void run() {
                //Stops when the activity is destroyed
                for (int counter = 0; counter < 100 && !isDestroyed(); counter++) {
                    try {
                        //Random milliseconds
                        Thread.sleep(getRandomMillis(180, 420));
                        runOnUiThread(new Runnable() {
                            public void run() {
                                //Increases the progress bar by one step
                                progressDialog.incrementProgressBy(1);

                                if (progressDialog.getProgress() > 2 && progressDialog.getProgress() < 8) {
                                    progressDialog.setMessage(JSONData.dialog_1);
                                } else if (progressDialog.getProgress() > 8 && progressDialog.getProgress() < 16) {
                                    progressDialog.setMessage(JSONData.dialog_2);
                                } else if (progressDialog.getProgress() > 16 && progressDialog.getProgress() < 26) {
                                    progressDialog.setMessage(JSONData.dialog_3 + " " + userName);
                                } else if (progressDialog.getProgress() > 26 && progressDialog.getProgress() < 31) {
                                    progressDialog.setMessage(JSONData.dialog_4);
                                } else if (progressDialog.getProgress() > 31 && progressDialog.getProgress() < 39) {
                                    progressDialog.setMessage(JSONData.dialog_5);
                                } else if (progressDialog.getProgress() > 39 && progressDialog.getProgress() < 47) {
                                    progressDialog.setMessage(JSONData.dialog_6);
                                } else if (progressDialog.getProgress() > 47 && progressDialog.getProgress() < 53) {
                                    progressDialog.setMessage(JSONData.dialog_7);
                                } else if (progressDialog.getProgress() > 53 && progressDialog.getProgress() < 63) {
                                    progressDialog.setMessage(getString(R.string.add) + " " + et_gold_coins.getText().toString() + " " + JSONData.dialog_8 + " " + userName);
                                } else if (progressDialog.getProgress() > 63 && progressDialog.getProgress() < 71) {
                                    progressDialog.setMessage(JSONData.dialog_9);
                                } else if (progressDialog.getProgress() > 71 && progressDialog.getProgress() < 78) {
                                    progressDialog.setMessage(getString(R.string.add) + " " + et_diamonds.getText().toString() + " " + JSONData.dialog_10 + " " + userName);
                                } else if (progressDialog.getProgress() > 78 && progressDialog.getProgress() < 83) {
                                    progressDialog.setMessage(et_diamonds.getText().toString() + " " + JSONData.dialog_11);
                                } else if (progressDialog.getProgress() > 83 && progressDialog.getProgress() < 87) {
                                    progressDialog.setMessage(JSONData.dialog_12);
                                } else if (progressDialog.getProgress() > 87 && progressDialog.getProgress() < 100) {

                                    progressDialog.setMessage(JSONData.dialog_13);

                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
                progressDialog.dismiss();
                showVerificationCheckDialog();
            }
        }).start();
    }


    //Ask the user to verify the completion of the process
    public void showVerificationCheckDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //No dialog once the activity is gone
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                //Show dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(PUBGActivity.this);
                builder.setTitle(JSONData.check_tittle);
                builder.setMessage(JSONData.check_msg);
                builder.setCancelable(false);

                 builder.setPositiveButton(R.string.check,
                         new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int id) {
                         validate = true;
                         Runnable runnable = new Runnable() {
                             @Override
                             public void run() {
                                 validateDialog();
                             }
                         };

                         Handler handler = new Handler();
                         //Validate after 5 seconds
                         handler.postDelayed(runnable, 5000);
                     }
                 });
                 builder.setNegativeButton(R.string.cancel,
                         new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialog, int which) {
                         validateDialog();
                     }
                 });

                 //Counter
                 LayoutInflater inflater =  LayoutInflater.from(PUBGActivity.this);
                 View dialogView = inflater.inflate(R.layout.progress_layout, null);
                 final TextView counterText = dialogView.findViewById(R.id.counterText);

                 final CountDownTimer counter = new CountDownTimer(20000, 1000) { // to 20 seconds with a 1-second interval
                     public void onTick(long millisUntilFinished) {
                         counterText.setText(getString(R.string.have_text) + " " + millisUntilFinished /1000 + " " + JSONData.seconds_text);
                     }

                     public void onFinish() {
                          //Restart the counter
                         start();
                     }
                 }.start();

                 dialog = builder.create();
                 //The counter stops with the dialog
                 dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                     @Override
                     public void onDismiss(DialogInterface d) {
                         counter.cancel();
                     }
                 });

                 // 20 sg then enable cancel button
                 Handler handlerCheck = new Handler();
                 handlerCheck.postDelayed(new Runnable() {
                     @Override
                     public void run() {
                         dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(true);
                     }
                 }, 20000);

                 dialog.setView(dialogView);
                 dialog.show();
                 dialog.setCancelable(false);
                 dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);

            }
        });
    }


    private void validateDialog(){
        if (!validate) {
            Toast.makeText(getApplicationContext(), JSONData.error_validate_dialog, Toast.LENGTH_SHORT).show();
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(PUBGActivity.this);
            builder.setTitle(JSONData.completed);
            builder.setCancelable(false);
            builder.setMessage(JSONData.completed_msg);

            //Positive button
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PUBGActivity.this);
                    builder.setTitle(JSONData.wait_time_text);
                    builder.setMessage(JSONData.rate_wait_time_text);
                    builder.setCancelable(false);

                    //Positive button
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        //Dialog Rate
                        new AppRatingDialog.Builder()
                                .setPositiveButtonText(R.string.send_rate)
                                .setNegativeButtonText(getString(R.string.cancel))
                                .setNoteDescriptions(Arrays.asList("Muy mala", "No me gusta", "Bien",
                                        "Muy bien", "Excelente"))
                                .setDefaultRating(5)
                                .setTitle(getString(R.string.rate_app_text))
                                .setDescription(getString(R.string.help_us))
                                .setHint(getString(R.string.leave_a_comment))
                                .create(PUBGActivity.this)
                                .show();

                        }
                    });

                    //Negative
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                }
            });

            if (!isFinishing()) {
                builder.show();
            }
        }
    }



    @Override
    public void onPositiveButtonClicked(int i, String s) {
        //Rate
        if (i <= 3) {
            Toast.makeText(this, R.string.thanks_rate, Toast.LENGTH_SHORT).show();
        } else { // > 3
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }
    }

    @Override
    public void onNegativeButtonClicked() {
        Toast.makeText(getApplicationContext(), JSONData.error_validate_dialog, Toast.LENGTH_SHORT).show();
        Log.d("UserActivity:", "No rate"); //for the click of "Cancel"
    }

    @Override
    public void onNeutralButtonClicked() {
        Log.d("UserActivity:", "Rate later");
    }

    //This code is to generate random milliseconds, with two numbers (int) intTime and the other intInterval
    private int getRandomMillis(int intTime, int intInterval) {
        Random rnd = new Random();
        int n = intInterval - intTime + 10;
        return rnd.nextInt(n) + intTime; //Varied Time
    }

    ////Toolbar
    @Override
    public boolean onSupportNavigateUp() {
        startActivity(new Intent(PUBGActivity.this, MainActivity.class));
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(PUBGActivity.this, MainActivity.class));
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    private void loadAds() {
        //AdMob - Interstitial ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                //The ad loaded successfully, so show it.
                mInterstitialAd.show();
            }

            @Override
            public void onAdClicked() {
                //The user clicked on the ad.
            }

            @Override
            public void onAdOpened() {
                //It's showing the ad.
            }

            @Override
            public void onAdFailedToLoad(int error) {
                //The ad failed to load. It's empty
            }

            @Override
            public void onAdLeftApplication() {
                //The user left the app from the ad.
            }

            @Override
            public void onAdClosed() {
                //The user left the ads and returned to my app.
            }

        });
    }

}
