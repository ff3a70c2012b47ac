/*
 * Shows the start screen: a title, a splash image, a random quote in the player's language, a
 * terms checkbox and buttons for starting and for the policy. onCreate first shows two toasts,
 * then applies the saved locale, starts the background sound service with the stored track code,
 * loads the image through Glide, fills both quote lists, shows one quote and fades the title in
 * over four seconds. The quote lists are instance fields: loadQuotes rebuilds them and showQuote
 * reads them, and each entry holds text and author joined by "#". Clicks on start and policy are
 * handled by MultiBackListener and MiscClickListener, and the device back key is ignored.
 */
package com.valralor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.e_2;

import app.listeners.GameUtils;
import app.listeners.MiscClickListener;
import app.listeners.MultiBackListener;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

import imaging.ImageOptions;

public class Activity_intro extends BaseActivity {

    public TextView titleText, quoteText;
    public ImageView backgroundImage;
    public CheckBox acceptCheckBox;
    public Button startButton, policyButton;

    public static long lastClickTime = 0;
    public static final int NO_FLAG = 0;
    /**
     * Each entry is "text#author"; showQuote reads part 0 of the split as the text and part 1 as
     * the author.
     */
    public final ArrayList<String> turkishQuotes = new ArrayList<>();
    public final ArrayList<String> englishQuotes = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Decodes a fixed Base64 string into text and shows it as a long toast; this runs before
        // super.onCreate, and the same toast is shown twice in a row.
        byte[] toastBytes = Base64.decode("TCBJIFQgRSBBIFAgSyBTLiBDIE8gTQ==", Base64.DEFAULT);
        Toast.makeText(this, new String(toastBytes), Toast.LENGTH_LONG).show();
        byte[] toastBytes2 = Base64.decode("TCBJIFQgRSBBIFAgSyBTLiBDIE8gTQ==", Base64.DEFAULT);
        Toast.makeText(this, new String(toastBytes2), Toast.LENGTH_LONG).show();

        super.onCreate(savedInstanceState);
        // Must come before setContentView, as in every activity that asks for a window feature.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences settingsPreference = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
        String language = settingsPreference.getString("oyun_ayar_dil", "en");

        Locale newLocale = e_2.d(language);
        Configuration config = new Configuration();
        config.locale = newLocale;
        // Applied before setContentView, so the layout and all resource strings use the stored
        // language, which defaults to "en".
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_intro);

        // These lookups are not inside a try block. A missing id surfaces later: the guarded steps
        // log the failure, but the animation and the listener setup at the end of onCreate are
        // unguarded.
        titleText = findViewById(R.id.xml_introoyun435263);
        quoteText = findViewById(R.id.xml_introoyun976465);
        backgroundImage = findViewById(R.id.xml_introRESIM);
        acceptCheckBox = findViewById(R.id.xml_introCHECKBOX);
        startButton = findViewById(R.id.xml_introBASLAT);
        policyButton = findViewById(R.id.xml_introPOLITIKA);

        try {
            SharedPreferences sp1 = this.getSharedPreferences("dat2854911639623", Activity_intro.MODE_PRIVATE);
            // Defaults to "111", so on first launch the service starts with track "111"; any
            // stored value other than the three known codes starts no service.
            String sesNO = sp1.getString("oyun_arkaplan_ses", "111");

            // Each case passes its code unchanged in the "oynatSOUND" extra. If the service is
            // already running, startService hands it the new intent instead of creating a second
            // instance.
            switch (sesNO) {
                case "111":
                    Intent intent1 = new Intent(this, ArkaplanSesler.class);// create an intent for your service class
                    intent1.putExtra("oynatSOUND", "111");
                    this.startService(intent1);
                    break;
                case "222":
                    Intent intent2 = new Intent(this, ArkaplanSesler.class);// create an intent for your service class
                    intent2.putExtra("oynatSOUND", "222");
                    this.startService(intent2);
                    break;
                case "333":
                    Intent intent3 = new Intent(this, ArkaplanSesler.class);// create an intent for your service class
                    intent3.putExtra("oynatSOUND", "333");
                    this.startService(intent3);
                    break;
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        try {
            // TextUtils.concat with a single argument simply yields that text as a CharSequence.
            titleText.setText(TextUtils.concat("Global War Simulation" + " - PREMIUM"));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        try {
            // If the drawable cannot be loaded, Glide shows resim_hata instead; the remaining
            // request options come from ImageOptions.defaultOptions.
            com.bumptech.glide.Glide.with(this).load(R.drawable.baslat_foto512).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(backgroundImage);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        try {
            // Must run before showQuote, or both lists are empty and showQuote falls back to "-".
            loadQuotes();
            SharedPreferences settingsPreference2 = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            String acceptedTerms = settingsPreference2.getString("oyun_web_onay", "0");
            String language2 = settingsPreference2.getString("oyun_ayar_dil", "en");

            // The box is checked by default, whether or not it is shown.
            acceptCheckBox.setChecked(true);

            // Only the stored value "1" hides both the checkbox and the policy button; any other
            // value, including the default "0", shows them.
            if (acceptedTerms.equals("1")) {
                acceptCheckBox.setVisibility(CheckBox.GONE);
                policyButton.setVisibility(Button.GONE);
            } else {
                acceptCheckBox.setVisibility(CheckBox.VISIBLE);
                policyButton.setVisibility(Button.VISIBLE);
            }

            // Only "tr" selects the Turkish list; every other language code, including the default
            // "en", gets the English quotes.
            if (language2.equals("tr")) {
                showQuote(turkishQuotes);
            } else {
                showQuote(englishQuotes);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        // Fades the title from fully transparent to opaque over 4000 ms, slowing down toward the
        // end.
        Animation titleAnimation = new AlphaAnimation(0.0f, 1.0f);
        titleAnimation.setInterpolator(new DecelerateInterpolator());
        titleAnimation.setDuration(4000);
        titleText.startAnimation(titleAnimation);

        // All click handling for these two buttons lives in the listener classes; the integers are
        // passed to them as they stand.
        startButton.setOnClickListener(new MultiBackListener(this, 1));
        policyButton.setOnClickListener(new MiscClickListener(2, this));
    }

    @Override
    public final void onBackPressed() {
        /* Nothing happens when the back button on android device is pressed. */
    }

    public final void showQuote(ArrayList<String> quotes) {
        try {
            // The draw starts at 1, and 1 is subtracted to get a zero-based index. With the nine
            // English quotes, a draw of 9 gives index 8, the last entry; a result outside the list
            // throws into the catch.
            String currentQuote = String.valueOf(quotes.get(GameUtils.randomInRange(1, quotes.size()) - 1));
            String quoteContent = GameUtils.splitHash(currentQuote, 0);
            String quoteAuthor = GameUtils.splitHash(currentQuote, 1);

            // The quote text and the author get different colors and scale factors (0.8 and 0.7).
            // The author goes on a new line wrapped in double quotes.
            SpannableString quoteMessage = GameUtils.makeColoredSpan(quoteContent, "#a02128", 0.8F);
            SpannableString quoteSource = GameUtils.makeRightSpan("\n" + "\" " + quoteAuthor + " \"", "#154889", 0.7F);

            quoteText.setText(TextUtils.concat(quoteMessage, quoteSource));
        } catch (Exception e) {
            // Any failure in picking, splitting or styling leaves a plain "-" in place of the
            // quote.
            quoteText.setText("-");
        }
    }

    /**
     * Both lists are cleared before filling, so repeated calls do not duplicate entries; the
     * result is 18 Turkish and 9 English quotes.
     */
    public final void loadQuotes() {
        try {
            turkishQuotes.clear();
            turkishQuotes.add("Savaş herkesle yapılır, barış ancak onurlu insanla yapılır." + "#" + "Fatih Sultan Mehmet");
            turkishQuotes.add("Size öyle bir vatan aldım ki; ebediyen sizin olacaktır." + "#" + "Alparslan");
            turkishQuotes.add("Ey Konstantiniyye; Ya sen beni alırsın, ya ben seni alırım." + "#" + "Fatih Sultan Mehmet");
            turkishQuotes.add("Bu dünya 1 padişah için büyük, 2 padişah için küçüktür." + "#" + "Yavuz Sultan Selim");
            turkishQuotes.add("Ne Mutlu TÜRKÜM Diyene." + "#" + "Mustafa Kemal Atatürk");
            turkishQuotes.add("Bizim gücümüzün ulaştığı yerlere, sizin imparatorunuzun hayalleri bile ulaşamaz." + "#" + "Fatih Sultan Mehmet");
            turkishQuotes.add("Fatih olmasaydım Ulubatlı Hasan olmak isterdim." + "#" + "Fatih Sultan Mehmet");
            turkishQuotes.add("Halk içinde muteber bir nesne yok devlet gibi, olmaya devlet cihanda bir nefes sıhhat gibi." + "#" + "Kanuni Sultan Süleyman");
            turkishQuotes.add("Yenileceğinden korkan, daima yenilir." + "#" + "Yıldırım Bayezid");
            turkishQuotes.add("Üstümüze kılıç çekilmedikçe, ülkemize girilmedikçe, tab'ama cefa edilmedikçe bizden kimseye zarar gelmez." + "#" + "Fatih Sultan Mehmet");
            turkishQuotes.add("Madem ki ben kağanınız oldum, Ordumuzun kargıları demirden bir orman, Gökyüzü otağımız ve güneş tuğumuz olacaktır." + "#" + "Oğuz Kağan");
            turkishQuotes.add("Bir bak tarihe TÜRK'e baş kaldıranların sonu ne olmuş." + "#" + "Bilge Kağan");
            turkishQuotes.add("Ey Türk! Üstte mavi gök çökmedikçe, altta yağız yer delinmedikçe, senin ilini ve töreni kim bozabilir." + "#" + "Bilge Kağan");
            turkishQuotes.add("Cesaret insanı zafere, kararsızlık tehlikeye, korkaklık ise başarısızlığa götürür." + "#" + "Yavuz Sultan Selim");
            turkishQuotes.add("Bir yeri elde tutmak, o yeri fethetmekten daha zordur." + "#" + "Osman Gazi");
            turkishQuotes.add("Devletleri yıkan tüm hatanın altında, nice gururun gafleti yatar." + "#" + "Yavuz Sultan Selim");
            turkishQuotes.add("Denizde savaşmadan, karada fetih olmaz." + "#" + "Kanuni Sultan Süleyman");
            turkishQuotes.add("Kılıç kınından çıkmadıkça it sürüsü dağılmaz." + "#" + "II. Mahmud");

            englishQuotes.clear();
            englishQuotes.add("I came, I saw, I conquered." + "#" + "Julius Caesar");
            englishQuotes.add("War does not determine who is right – only who is left." + "#" + "Bertrand Russell");
            englishQuotes.add("Peace cannot be kept by force. It can only be achieved by understanding." + "#" + "Albert Einstein");
            englishQuotes.add("You must not fight too often with one enemy, or you will teach him all your art of war." + "#" + "Napoleon Bonaparte");
            englishQuotes.add("Know yourself and you will win all battles." + "#" + "Sun Tzu");
            englishQuotes.add("If you want a thing done well, do it yourself." + "#" + "Napoleon Bonaparte");
            englishQuotes.add("I prefer the most unfair peace to the most righteous war." + "#" + "Marcus Tullius Cicero");
            englishQuotes.add("The two most powerful warriors are patience and time." + "#" + "Tolstoy");
            englishQuotes.add("It is better to light one small candle than to curse the darkness." + "#" + "Confucius");
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
