/*
 * Main menu screen: after inflating its layout and showing an ad banner, it wires five buttons to
 * one shared click listener that opens the online stream, news, programme or about screen, or ends
 * the app. The action bar menu offers sharing a promotional text, rating the app in the store,
 * mailing support and listing other apps, each through an implicit intent. The button lookups must
 * run after setContentView, because the views exist only once the layout is inflated.
 */
package air.tvgrozny;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class MyActivity extends Activity {

    /**
     * Held as fields but used only inside onCreate, to attach the shared listener.
     */
    Button btn_online, btn_news, btn_program, btn_about, btn_exit;

    private static final String TAG = "myLogs";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must come before the findViewById calls below, or they would find no views to return.
        setContentView(R.layout.activity_my);

        //рекламный блок
        Ads.showBanner(this);


        btn_online = findViewById(R.id.btn_online);
        btn_news = findViewById(R.id.btn_news);
        btn_program = findViewById(R.id.btn_program);
        btn_about = findViewById(R.id.btn_about);
        btn_exit = findViewById(R.id.btn_exit);


        Log.d(TAG, "найдем View-элементы");
        // One listener serves all five buttons and tells them apart by view id. A new button needs
        // both a case here and a setOnClickListener call below.
        View.OnClickListener oclBtn = new View.OnClickListener() {
            public void onClick(View v) {
                // Any id not listed matches no case, so the click does nothing.
                switch (v.getId()) {

                    case R.id.btn_online:
                        Log.d(TAG, "ТВ онлайн");
                        Intent myIntentTvo = new Intent(MyActivity.this, tv_online.class);
                        startActivity(myIntentTvo);
                        break;
                    case R.id.btn_news:
                        Log.d(TAG, "Новости");
                        Intent myIntentTvn = new Intent(MyActivity.this, tv_news.class);
                        startActivity(myIntentTvn);
                        break;
                    case R.id.btn_program:
                        Log.d(TAG, "ТВ программа");
                        Intent myIntentTvp = new Intent(MyActivity.this, tv_program.class);
                        startActivity(myIntentTvp);
                        break;
                    case R.id.btn_about:
                        Log.d(TAG, "О программе");
                        Intent myIntentAbo = new Intent(MyActivity.this, tv_about.class);
                        startActivity(myIntentAbo);
                        break;
                    case R.id.btn_exit:
                        Log.d(TAG, "Выход");
                        // finish closes this screen, then System.exit(0) ends the whole process,
                        // so any other open screens of the app go away with it.
                        finish();
                        System.exit(0); break;



                }
            }
        };

        btn_online.setOnClickListener(oclBtn);
        btn_news.setOnClickListener(oclBtn);
        btn_program.setOnClickListener(oclBtn);
        btn_about.setOnClickListener(oclBtn);
        btn_exit.setOnClickListener(oclBtn);

    }

    //меню ActionBar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    //обрабчик меню ActionBar
     @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled item breaks out to the shared return true below, marking the selection
        // consumed. Unknown items go to the superclass.
        switch (item.getItemId()) {

            case R.id.item_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // ACTION_SEND with type text/plain lets the user pick any app that accepts plain
                // text.
                sendIntent
                        .putExtra(
                                Intent.EXTRA_TEXT,
                                "Приложение для online трансляции ТВ ЧГТРК \"Грозный\" в режиме реального времени, можно бесплатно скачать с Google Play. Подробно на сайте www.devstudio.example или https://play.google.com/store/apps/developer?id=DevStudio");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                Log.i(TAG, "Нажата кнопка Share ");

                break;

            // Обработка нажатий на пункт Оценить в ActionBar
            case R.id.item_otcenka:
                Log.d(TAG, "Оценить");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The market scheme opens the store app directly. If no app handles it,
                // startActivity throws ActivityNotFoundException, and a short toast is shown
                // instead.
                intent.setData(Uri.parse("market://details?id=air.tvgrozny"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "У Вас не установлен Google Play.", Toast.LENGTH_SHORT).show();
                }


                break;

             case R.id.item_contact_us:
                 String emailaddress = "support@devstudio.example";
                 String emailsubject = "App: Support TV Grozny";
                 String emailtext = "Ваш текст обращения";
                 // ACTION_SENDTO with a mailto URI limits the handlers to mail apps. The subject
                 // and body go in as extras.
                 Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                 emailIntent.setData(Uri.parse("mailto:" + emailaddress));
                 emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailsubject);
                 emailIntent.putExtra(Intent.EXTRA_TEXT, emailtext);
                 try {
                     // The chooser asks the user which mail client to use each time. If the launch
                     // throws, the catch shows a toast instead.
                     startActivity(Intent.createChooser(emailIntent, "Отправить электронную почту, используя..."));
                 } catch (ActivityNotFoundException ex) {
                     Toast.makeText(this, "У Вас не настроено эл. почта.", Toast.LENGTH_SHORT).show();
                 }

                 break;

                case R.id.item_other_app:
                Log.d(TAG, "Наши приложения");
                Intent intent_app = new Intent(Intent.ACTION_VIEW);
                // Any app that handles this https URI can open it, such as a browser.
                intent_app.setData(Uri.parse("https://play.google.com/store/apps/developer?id=DevStudio"));
                startActivity(intent_app);


                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

}
