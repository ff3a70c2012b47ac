package com.valralor;

import compat.ResourceCompatHelper;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.e_2;

import app.listeners.GameUtils;
import app.listeners.PremiumGoListener;

import com.bumptech.glide.b_2;
import com.bumptech.glide.n_2;

import ui.BaseActivity;

import java.util.Locale;

import imaging.ImageOptions;

/**
 * Country detail screen. Every clickable view except the checkbox routes its clicks to this
 * activity.
 */
public class Activity_ulkeler extends BaseActivity implements View.OnClickListener
{
    // object types
    public TextView headerText, detailText;
    public ImageButton leftArrowButton, rightArrowButton, bmButton, allianceButton;
      public LinearLayout headerLayout, bottomLayout;
    public ImageButton bankButton, manButton, nextButton, buzBinaButton;
   public int baseValue = 50, countStat2 = 50,  countStat3 = 50, countStat4 = 50, countStat5 = 50,  countStatp = 10,  countStat6 = 10,  countStat7 = 10,  countStat8 = 10;
  public ImageButton agentButton1, agentButton2, agentButton3, agentButton4;
  public ImageButton actionButton1, actionButton2, actionButton3, actionButton4;
  public ImageButton dButton1, dButton2, dButton3, buildingButton;
  public ImageButton mbButton1, mbButton2, detailButton, ballisticButton;
    public Button collectButton1, collectButton2, collectButton3;
    public TextView countText;
    public ImageButton backButton;
    public ImageView flagImage;
  public CheckBox actionCheckBox;
    public int countryIndex;

    /**
     * The drawable must be a BitmapDrawable. Any other type fails the cast, and the error is
     * logged with the button left unchanged. The icon is always scaled to 64x64 pixels. Padding
     * scales with density: at 2.0 the left padding is 20 px and the rest 8 px.
     */
    public final void setButtonIcon(int drawableId, Button button){
        try{ float density=getResources().getDisplayMetrics().density;
            int outerPadding=(int)(10.0f*density);
            int innerPadding=(int)(density*4.0f);
            Resources res=getResources();
            // loads the helper's shared TypedValue cache
            ThreadLocal<TypedValue> typedValueCache=ResourceCompatHelper.TYPED_VALUE_CACHE;
            Bitmap bitmap=((BitmapDrawable) ResourceCompatHelper.DrawableLoader.getDrawable(res, drawableId, null)).getBitmap();
            button.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 64, 64, true)), null, null, null);
            button.setPadding(outerPadding, innerPadding, innerPadding, innerPadding);
            button.setCompoundDrawablePadding(outerPadding);
        }catch(Exception e){ GameUtils.logError(e.getMessage()); }
    }

    /**
     * Enabled state and alpha are set before the image load, so they still apply if loading
     * throws.
     */
    public final void applyButtonState(ImageButton button, boolean enabled, float alpha, int drawableId){
        try{ button.setEnabled(enabled); button.setAlpha(alpha);
            ((n_2) b_2.c(this).c(this).l(drawableId).z(ImageOptions.defaultOptions()).e(R.drawable.resim_hata)).v(button);
        }catch(Exception e){ GameUtils.logError("Modifiye Hatas\u0131 > " + e.getMessage()); }
    }

                @Override
    public final void onCreate(Bundle savedInstanceState){
                    super.onCreate(savedInstanceState);
                    // The title feature must be requested before setContentView, which Android
                    // otherwise rejects. The saved "oyun_ayar_dil" language, defaulting to "en",
                    // is applied here so the layout inflated next resolves its strings in that
                    // language.
                    getWindow().requestFeature(Window.FEATURE_NO_TITLE); getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); Locale locale=e_2.d(getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE).getString("oyun_ayar_dil", "en")); Configuration config=new Configuration(); config.locale=locale; getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
// A missing or mistyped view throws into the outer catch, which skips the remaining lookups and
// listeners, but onCreate still goes on to read the extras.
setContentView(R.layout.activity_ulkeler); try{
                    headerText=(TextView) findViewById(R.id.xml_ulkebilgilerUSTBILGI); detailText=(TextView) findViewById(R.id.xml_ulkebilgilerORTABILGI);
                    leftArrowButton=(ImageButton)findViewById(R.id.xml_ulkebilgilerYON_LEFT);
                    rightArrowButton=(ImageButton)findViewById(R.id.xml_ulkebilgilerYON_RIGHT);
                    headerLayout =  (LinearLayout) findViewById(R.id.xml_ulkebilgilerDIKEY_LAYOUT);
                    bmButton=(ImageButton)findViewById(R.id.xml_ulkebilgilerBM);
                  flagImage= (ImageView) findViewById(R.id.xml_ulkebilgilerBAYRAK);
                    allianceButton=(ImageButton)findViewById(R.id.xml_ulkebilgilerKURULUSBTN);
                    backButton=(ImageButton)findViewById(R.id.xml_ulkebilgilerBTNGERI);
                  bottomLayout=  (LinearLayout)findViewById(R.id.xml_ulkebilgilerTRADE_LAYOUT);
                  countText= (TextView)findViewById(R.id.xml_ulkebilgilerSIRALAMA);
                  actionCheckBox= (CheckBox)findViewById(R.id.xml_ulkebilgiler_favori);
                  bankButton=(ImageButton)findViewById(R.id.xml_ulkebilgiler_buz_ortak);
                    manButton=(ImageButton)findViewById(R.id.xml_ulkebilgiler_buz_adam);
                    nextButton=(ImageButton)findViewById(R.id.xml_ulkebilgiler_buz_ticaret);
                   buzBinaButton=(ImageButton)findViewById(R.id.xml_ulkebilgiler_buz_bina);
                  agentButton1=(ImageButton)findViewById(R.id.xml_ulkebilgilerAJAN1);
                  agentButton2=(ImageButton)findViewById(R.id.xml_ulkebilgilerAJAN2);
                  agentButton3=(ImageButton)findViewById(R.id.xml_ulkebilgilerAJAN3);
                  agentButton4=(ImageButton)findViewById(R.id.xml_ulkebilgilerAJAN4);
                  actionButton1=(ImageButton)findViewById(R.id.xml_ulkebilgilerA1);
                  actionButton2=(ImageButton)findViewById(R.id.xml_ulkebilgilerA2);
                  actionButton3=(ImageButton)findViewById(R.id.xml_ulkebilgilerA3);
                  actionButton4=(ImageButton)findViewById(R.id.xml_ulkebilgilerA4);
                  dButton1=(ImageButton)findViewById(R.id.xml_ulkebilgilerD1);
                  dButton2=(ImageButton)findViewById(R.id.xml_ulkebilgilerD2);
                  dButton3=(ImageButton)findViewById(R.id.xml_ulkebilgilerD3);
                  buildingButton=(ImageButton)findViewById(R.id.xml_ulkebilgilerD4);
                  mbButton1=(ImageButton)findViewById(R.id.xml_ulkebilgilerMB1);
                  mbButton2=(ImageButton)findViewById(R.id.xml_ulkebilgilerMB2);
                  detailButton=(ImageButton)findViewById(R.id.xml_ulkebilgilerMB3);
                  ballisticButton=(ImageButton)findViewById(R.id.xml_ulkebilgilerMB4);
                  collectButton1=(Button)findViewById(R.id.xml_ulkebilgiler_topla1);
                  collectButton2=(Button)findViewById(R.id.xml_ulkebilgiler_topla2);
                  collectButton3=(Button)findViewById(R.id.xml_ulkebilgiler_topla3);
                  backButton.setOnClickListener(this);
                  leftArrowButton.setOnClickListener(this);
rightArrowButton.setOnClickListener(this);
                  bmButton.setOnClickListener(this);
        allianceButton.setOnClickListener(this);
        bankButton.setOnClickListener(this); manButton.setOnClickListener(this);
        nextButton.setOnClickListener(this); buzBinaButton.setOnClickListener(this);
        agentButton1.setOnClickListener(this); agentButton2.setOnClickListener(this);
        agentButton3.setOnClickListener(this); agentButton4.setOnClickListener(this);
        actionButton1.setOnClickListener(this); actionButton2.setOnClickListener(this);
        actionButton3.setOnClickListener(this); actionButton4.setOnClickListener(this);
        dButton1.setOnClickListener(this); dButton2.setOnClickListener(this);
        dButton3.setOnClickListener(this); buildingButton.setOnClickListener(this);
        mbButton1.setOnClickListener(this); mbButton2.setOnClickListener(this);
        detailButton.setOnClickListener(this); ballisticButton.setOnClickListener(this);
        collectButton1.setOnClickListener(this); collectButton2.setOnClickListener(this);
        collectButton3.setOnClickListener(this);
        try{
            // Only when the first tier is "PREMIUM" do these buttons get the alternate background.
            // An empty TIERS array throws and is logged.
            if(GameUtils.TIERS[0].equals("PREMIUM")){
            bmButton.setBackgroundResource(R.drawable.casusluk_selector);allianceButton.setBackgroundResource(R.drawable.casusluk_selector);
            mbButton2.setBackgroundResource(R.drawable.casusluk_selector); detailButton.setBackgroundResource(R.drawable.casusluk_selector);
            ballisticButton.setBackgroundResource(R.drawable.casusluk_selector); }
        }catch(Exception e) { GameUtils.logError(e.getMessage());}
        try{
           // The checkbox is handled by PremiumGoListener, not by this activity's onClick.
           actionCheckBox.setOnClickListener(new PremiumGoListener( 0, this)); }catch(Exception e) { GameUtils.logError(e.getMessage());}
        try{
            ((n_2) b_2.c(this).c(this).l(R.drawable.bm_logo).z(ImageOptions.defaultOptions()).e(R.drawable.resim_hata)).v(bmButton);
            ((n_2) b_2.c(this).c(this).l(R.drawable.vektor_yon_left).z(ImageOptions.defaultOptions()).e(R.drawable.resim_hata)).v(leftArrowButton);
            ((n_2) b_2.c(this).c(this).l(R.drawable.vektor_yon_right).z(ImageOptions.defaultOptions()).e(R.drawable.resim_hata)).v(rightArrowButton);
            ((n_2) b_2.c(this).c(this).l(R.drawable.fab_bina).z(ImageOptions.defaultOptions()).e(R.drawable.resim_hata)).v(bankButton);
            ((n_2) b_2.c(this).c(this).l(R.drawable.adam_aba).z(ImageOptions.defaultOptions()).e(R.drawable.resim_hata)).v(manButton);
            ((n_2) b_2.c(this).c(this).l(R.drawable.fab_ticaret).z(ImageOptions.defaultOptions()).e(R.drawable.resim_hata)).v(nextButton);
            ((n_2) b_2.c(this).c(this).l(R.drawable.konsolosluk).z(ImageOptions.defaultOptions()).e(R.drawable.resim_hata)).v(buzBinaButton);
            ((n_2) b_2.c(this).c(this).l(R.drawable.savas_baris).z(ImageOptions.defaultOptions()).e(R.drawable.resim_hata)).v(dButton1);
            ((n_2) b_2.c(this).c(this).l(R.drawable.savas_ekran_hand).z(ImageOptions.defaultOptions()).e(R.drawable.resim_hata)).v(dButton2);
            ((n_2) b_2.c(this).c(this).l(R.drawable.gizlires11).z(ImageOptions.defaultOptions()).e(R.drawable.resim_hata)).v(dButton3);
            ((n_2) b_2.c(this).c(this).l(R.drawable.gizlires22).z(ImageOptions.defaultOptions()).e(R.drawable.resim_hata)).v(buildingButton);
            ((n_2) b_2.c(this).c(this).l(R.drawable.state_zap1).z(ImageOptions.defaultOptions()).e(R.drawable.resim_hata)).v(mbButton1);
            ((n_2) b_2.c(this).c(this).l(R.drawable.state_zap3).z(ImageOptions.defaultOptions()).e(R.drawable.resim_hata)).v(mbButton2);
            ((n_2) b_2.c(this).c(this).l(R.drawable.tesis_uydu_res).z(ImageOptions.defaultOptions()).e(R.drawable.resim_hata)).v(detailButton);
            ((n_2) b_2.c(this).c(this).l(R.drawable.tesis_atmos_res2).z(ImageOptions.defaultOptions()).e(R.drawable.resim_hata)).v(ballisticButton);
       }catch(Exception e) { GameUtils.logError( e.getMessage());  }
        try{
             // These counters are re-rolled on every creation, replacing the field defaults of 10,
             // each with its own bounds.
             countStatp =GameUtils.randomInRange(10,62);  countStat6=GameUtils.randomInRange(11,70);  countStat7=GameUtils.randomInRange(12,50); countStat8=GameUtils.randomInRange(13,55);
        }catch(Exception e) { GameUtils.logError(e.getMessage());  }
        } catch(Exception e) { GameUtils.logError(e.getMessage());
         }
        // Without extras, countryIndex stays 0, no saved record is read, and the action buttons
        // are hidden instead.
        Bundle extras = getIntent().getExtras(); if (extras != null) {
    countryIndex = extras.getInt("ulkeID", 0); try{
                // These five are re-rolled only when extras are present. Otherwise they keep their
                // field default of 50.
                baseValue =GameUtils.randomInRange(8,43);  countStat2=GameUtils.randomInRange(8,63);  countStat3=GameUtils.randomInRange(8,62); countStat4=GameUtils.randomInRange(5,71);
       countStat5=GameUtils.randomInRange(3,56); }catch(Exception e) { GameUtils.logError( e.getMessage());
     }
        try{ SharedPreferences sharedPreferences= getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                        // When no entry exists, "HATA" is read instead. Any parse failure below is
                        // logged, the rewrite is skipped, and the view is still refreshed.
                        String NationString=sharedPreferences.getString("oyunULKE"+countryIndex, "HATA");
                        int r1=Integer.parseInt(GameUtils.splitHash(NationString,13));
                        // a country whose item 13 reached 100 is stored as conquered and its other items reset
                        if(r1>=100){
                        // The calls run innermost first: item 10 becomes "FETIH", 13 becomes
                        // "100", 1 becomes "YOK", 18, 22 and 26 become "0", and 30 becomes nine
                        // dash-joined zeros. Writing "100" also clamps a stored value above 100.
                        NationString=GameUtils.replaceSplitItem(30, GameUtils.replaceSplitItem(26, GameUtils.replaceSplitItem(22, GameUtils.replaceSplitItem(18, GameUtils.replaceSplitItem(1, GameUtils.replaceSplitItem(13, GameUtils.replaceSplitItem(10, NationString,"#","FETIH"),"#","100"),"#","YOK"),"#","0"),"#","0"),"#","0"),"#","0-0-0-0-0-0-0-0-0");
                            // The record is written back only when it was rewritten, so an
                            // unconquered country's entry is never touched here.
                            savePreference("oyunULKE"+countryIndex,NationString); }
         }catch(Exception e) { GameUtils.logError(e.getMessage()); }
    // This runs after the conquest rewrite so the screen shows the saved state.
    refreshCountryView();

                        // The entry animations play only for a screen opened with a country.
                        try{  Animation fadeDown= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pre_ver_anim_down);
                        Animation slideLeft= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pre_ver_anim_left);
                        Animation slideRight= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pre_ver_anim_right);
                        headerText.startAnimation(fadeDown); flagImage.startAnimation(slideLeft);
                        headerLayout.startAnimation(slideRight); }catch(Exception e) { GameUtils.logError( e.getMessage());
                    }
       } else { hideActionButtons(); }
    }
    /**
     * Returns "1#" plus the stored money minus toplam_puan when that difference is positive, else
     * "0#0". For example, money 500 and toplam_puan 320 give "1#180", and equal values give "0#0".
     * Unparsable input also gives "0#0".
     */
    public final String calculateProfit(String toplam_puan){
        try{ SharedPreferences sharedPreferences= getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
            long parasiNE=Long.parseLong( sharedPreferences.getString("oyuncu_toplam_para", "0"));
            long parazarar=parasiNE-Long.parseLong(toplam_puan);
            if(parazarar>0){ return "1#"+parazarar;}else{ return "0#0"; }
        }catch(Exception e){ GameUtils.logError("para_zarar_player >>> " + e.getMessage()); return "0#0";}
    }
    /**
     * Awards a random count of one of three documents, persists it, then shows a custom toast
     * naming the document and the count.
     */
    public final void showDocumentToast(){
        try{ Resources res=getResources();
        String[] nameii={ res.getString(R.string.siber_zep_belge_ee1), res.getString(R.string.siber_zep_belge_ee2), res.getString(R.string.siber_zep_belge_ee3)};
        int[] resimii={ R.drawable.belgeler_p1, R.drawable.belgeler_p2, R.drawable.belgeler_p3};
        SpannableString bilgi1= GameUtils.makeColoredSpan(res.getString(R.string.siber_zep_belge_a1), "#633517", 1.1f);
        SpannableString bilgi2= GameUtils.makeColoredSpan(res.getString(R.string.siber_zep_belge_a2), "#000000", 0.9f);
        // yukID picks the same slot in nameii, resimii and the "#"-separated devlet_belgeler
        // record, so these three must keep the same order.
        int yukID=GameUtils.randomInRange(0,2); int bon1;
        SpannableString bilgi3;
        switch(yukID){
        case 0:
            bon1=GameUtils.randomInRange(3,7);
            bilgi3= GameUtils.makeColoredSpan(nameii[yukID] +" ("+bon1+"x)", "#317f43", 0.9f);
            break; case 1:
            bon1=GameUtils.randomInRange(2,4);
            bilgi3= GameUtils.makeColoredSpan(nameii[yukID] +" ("+bon1+"x)", "#154889", 0.9f);
            break;
            case 2:
            bon1=GameUtils.randomInRange(1,3);
            bilgi3= GameUtils.makeColoredSpan(nameii[yukID] +" ("+bon1+"x)", "#a6001a", 0.9f);
            break;
            default:
            bon1=0;
            bilgi3= GameUtils.makeColoredSpan(nameii[yukID] +" (0x)", "#317f43", 0.9f);
            break;
        } SharedPreferences sharedPreferences= getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
        // On first use the three document counts start at zero.
        String devletBelge =sharedPreferences.getString("devlet_belgeler", "0#0#0");
        int yenidevbe=Integer.parseInt(GameUtils.splitHash(devletBelge,yukID));
        // The bonus is added to the chosen slot. For example, "2#5#0" with yukID 1 and bon1 3
        // becomes "2#8#0". It is saved before the toast is built, so a failure while showing it
        // keeps the award.
        devletBelge=GameUtils.replaceSplitItem(yukID, devletBelge,"#", String.valueOf(yenidevbe+bon1)); savePreference("devlet_belgeler",devletBelge);
        View layout=getLayoutInflater().inflate(R.layout.toast_siber, (ViewGroup) findViewById(R.id.atx_siber5532_out));
        ImageView rest=(ImageView) layout.findViewById(R.id.atx_siber5532_logo);
        TextView txt=(TextView) layout.findViewById(R.id.atx_siber5532_text);
        ((n_2) b_2.c(this).c(this).l(resimii[yukID]).z(ImageOptions.defaultOptions()).e(R.drawable.resim_hata)).v(rest);
        // The toast sits at the bottom centre, raised by 20 pixels.
        txt.setText(TextUtils.concat(bilgi1, "\n", bilgi2, bilgi3)); Toast toast=new Toast(this); toast.setView(layout); toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20); toast.setDuration( Toast.LENGTH_LONG); toast.show();
    }catch(Exception e){ GameUtils.logError(e.getMessage()); }
    } }
