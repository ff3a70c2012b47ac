/*
 * Gathers game-state helpers that all read or write one SharedPreferences file through the wrapped
 * Context. They cover random market rates, income and population figures built from stored values
 * plus management bonuses, conquest totals, mission counter updates, localized name lookups and
 * two custom toasts. Values are stored as strings, often as '#'-separated records that are read
 * field by field with GameUtils.splitHash. getFormattedStat gets its conquest figures from
 * getConquestTotal, and refreshMarketRates and addToStoredCounter write through saveString. Each
 * public method catches its own exceptions and falls back to a default value or a log entry.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valralor.R;
import imaging.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public final class GameHelper {

    /**
     * Supplies preferences, resources and system services. The toast methods also cast it to
     * Activity to find their parent view, so they need an Activity here.
     */
    public final Context context;

    public GameHelper(Context context) {
        this.context = context;
    }

	/**
	 * Draws ten buy rates and ten sell rates with GameUtils.randomInRange, joins each set into a
	 * '#'-separated string and stores the two strings under piyasa_kur_al and piyasa_kur_sat.
	 */
	public final void refreshMarketRates() {
		String marketSell = "0#0#0#0#0#0#0#0#0#0";
		try {
			List<String> marketBuyList = new ArrayList<>();
			List<String> marketSellList = new ArrayList<>();
			// All buy slots share one range, 3584 to 7000.
			marketBuyList.add(String.valueOf(GameUtils.randomInRange(3584, 7000)));
			marketBuyList.add(String.valueOf(GameUtils.randomInRange(3584, 7000)));
			marketBuyList.add(String.valueOf(GameUtils.randomInRange(3584, 7000)));
			marketBuyList.add(String.valueOf(GameUtils.randomInRange(3584, 7000)));
			marketBuyList.add(String.valueOf(GameUtils.randomInRange(3584, 7000)));
			marketBuyList.add(String.valueOf(GameUtils.randomInRange(3584, 7000)));
			marketBuyList.add(String.valueOf(GameUtils.randomInRange(3584, 7000)));
			marketBuyList.add(String.valueOf(GameUtils.randomInRange(3584, 7000)));
			marketBuyList.add(String.valueOf(GameUtils.randomInRange(3584, 7000)));
			marketBuyList.add(String.valueOf(GameUtils.randomInRange(3584, 7000)));
			// Each sell slot has its own upper bound, from 4300 to 7300, over the shared lower
			// bound 3584, so some goods can sell higher than others.
			marketSellList.add(String.valueOf(GameUtils.randomInRange(3584, 6100)));
			marketSellList.add(String.valueOf(GameUtils.randomInRange(3584, 6300)));
			marketSellList.add(String.valueOf(GameUtils.randomInRange(3584, 7000)));
			marketSellList.add(String.valueOf(GameUtils.randomInRange(3584, 5500)));
			marketSellList.add(String.valueOf(GameUtils.randomInRange(3584, 5200)));
			marketSellList.add(String.valueOf(GameUtils.randomInRange((int) 3584, (int) 6100)));
			marketSellList.add(String.valueOf(GameUtils.randomInRange((int) 3584, (int) 7300)));
			marketSellList.add(String.valueOf(GameUtils.randomInRange((int) 3584, (int) 6200)));
			marketSellList.add(String.valueOf(GameUtils.randomInRange((int) 3584, (int) 6400)));
			marketSellList.add(String.valueOf(GameUtils.randomInRange((int) 3584, (int) 4300)));
			String marketBuy = marketBuyList.toString();
			marketBuy = "0#0#0#0#0#0#0#0#0#0";
			try {
				// List.toString gives '[4000, 5123, ...]'. Removing the brackets and turning ', '
				// into '#' yields '4000#5123#...'. If this throws, the ten-zero placeholder set
				// just above is kept.
				marketBuy = marketBuyList.toString()
						.replace("[", "")  //remove the left bracket
						.replace("]", "")  //remove the right bracket
						.replace(", ", "#"); //join the items with #
			} catch (Exception irs) {

			}
			marketSell = marketSellList.toString();
			marketSell = "0#0#0#0#0#0#0#0#0#0";
			try {
				marketSell = marketSellList.toString()
						.replace("[", "")  //remove the left bracket
						.replace("]", "")  //remove the right bracket
						.replace(", ", "#"); //join the items with #
			} catch (Exception irs) {

			}
			// Both strings are saved only when nothing above threw. Otherwise the previously
			// stored rates stay.
			saveString("piyasa_kur_al", marketBuy);
			saveString("piyasa_kur_sat", marketSell);
		} catch (Exception ers) {
			try {
				GameUtils.logError(ers.getMessage());
			} catch (Exception et) {
				GameUtils.logError(et.getMessage());
			}
		}
	}

	/**
	 * When turSecim is 1, returns totals (base plus management bonus) as plain numbers. Any other
	 * turSecim returns only the bonus part, grouped by thousands and, for money stats, followed by
	 * the player's currency symbol. Unknown Stat codes and any parse failure give '0'.
	 */
	public final String getFormattedStat(int turSecim, int Stat) {
		String carpma_sonuc1 = "0";
		try {
			final String oyunPrefKey = "dat2854911639623";
			SharedPreferences settings =
					context.getSharedPreferences(oyunPrefKey, 0);
			// The currency symbol defaults to '$' and is appended only in the formatted mode.
			String oyuncuSembol = settings.getString("oyuncu_sembol", "$");
			String oyuncuToplamPara_teknik =
					settings.getString("oyuncu_gunluk_para", "0");
			String vergiPaketDeger = settings.getString("oyuncu_vergi", "0#0#0");
			// Field 1 of the tax record is the base for the tax stat and its bonus.
			String vergiDeger = GameUtils.splitHash(vergiPaketDeger, 1);
			String yatirimPara_teknik =
					settings.getString("yat_sektor_para", "0");
			String kamuPaketDeger =
					settings.getString(
							"kamu_kurum_durumlar", "0#0#0#0#0#0#0#0#0#0");
			// The public institution income is summed from its ten-field record by
			// GameUtils.sumPriceShares.
			long kamuToplam = GameUtils.sumPriceShares(kamuPaketDeger);
			String insaatPara = settings.getString("insaat_gelir", "0");
			String oyuncuGunlukNufus =
					settings.getString("oyuncu_gunluk_nufus", "0");
			// Each call scans all 100 country keys, so the conquest scan runs twice here: once for
			// cost and once for population.
			long teknikUlke = getConquestTotal(1);
			long teknikNufus = getConquestTotal(2);
			String teknikMevcutPara =
					settings.getString("teknik_mevcut_para", "0");
			String teknikMevcutNufus =
					settings.getString("teknik_mevcut_nufus", "0");
			String yapma_paket_deger = settings.getString("korumalar_id", "0");
			// The protection cost comes from the stored protection ids. It counts in the 'others'
			// total that is taken off money.
			int yapma_deger_toplam = GameUtils.mapTierCost(yapma_paket_deger);

			// Three flags. Each field equal to '1' adds the matching GameUtils.LARGE_VALUES entry,
			// so '1#0#1' sums entries 0 and 2, and any other text adds nothing.
			String guardIndex = settings.getString("gizli_arg4", "0#0#0");
			String savunma2850860138592 = GameUtils.splitHash(guardIndex, 0);
			String savunma71610160153925 = GameUtils.splitHash(guardIndex, 1);
			String savunma9592147107221 = GameUtils.splitHash(guardIndex, 2);
			int gizli2146750986260 = 0;
			try {
				int gizliToplam = 0;
				if (savunma2850860138592.equals("1")) {
					gizliToplam = 0 + GameUtils.LARGE_VALUES[0];
				}
				if (savunma71610160153925.equals("1")) {
					gizliToplam += GameUtils.LARGE_VALUES[1];
				}
				if (savunma9592147107221.equals("1")) {
					gizliToplam += GameUtils.LARGE_VALUES[2];
				}
				gizli2146750986260 = gizliToplam;
			} catch (Exception et) {

			}

			String etikettem_siber_gelen2 = settings.getString("siber_gelen1", "0#0#0#0#0#0#0");
			String etikettem_siber_gelen4 = settings.getString("siber_gelen2", "0#0#0#0#0#0#0");
			String etikettem_siber_gelen8 = settings.getString("siber_gelen3", "0#0#0#0#0#0#0");
			String etikettem_siber_gelen2_s = GameUtils.splitHash(etikettem_siber_gelen2, 5);
			String etikettem_siber_gelen4_s = GameUtils.splitHash(etikettem_siber_gelen4, 5);
			String etikettem_siber_gelen8_s = GameUtils.splitHash(etikettem_siber_gelen8, 5);

			// Sums field 5 of each of the three cyber records. A non-numeric field throws to the
			// outer catch, and the whole call then returns '0'.
			long etikettemTip1_asker = Long.parseLong(etikettem_siber_gelen2_s) + Long.parseLong(etikettem_siber_gelen4_s) + Long.parseLong(etikettem_siber_gelen8_s);


			// Eight management levels. Each level is multiplied by its own factor (6, 8, 5, 6, 7,
			// 6, 6, 6) and passed with a base value to GameUtils.percentOf. For example, level 2
			// on daily money passes 12.
			String yonetimBonus = settings.getString("yonetim_bonus", "0#0#0#0#0#0#0#0");
			String yonetim_B1 = GameUtils.splitHash(yonetimBonus, 0);
			String yonetim_B2 = GameUtils.splitHash(yonetimBonus, 1);
			String yonetim_B3 = GameUtils.splitHash(yonetimBonus, 2);
			String yonetim_B4 = GameUtils.splitHash(yonetimBonus, 3);
			String yonetim_B5 = GameUtils.splitHash(yonetimBonus, 4);
			String yonetim_B6 = GameUtils.splitHash(yonetimBonus, 5);
			String yonetim_B7 = GameUtils.splitHash(yonetimBonus, 6);
			String yonetim_B8 = GameUtils.splitHash(yonetimBonus, 7);
			long oyuncuToplamPara_gunluk_j = GameUtils.percentOf(Integer.parseInt(yonetim_B1) * 6, Long.parseLong(oyuncuToplamPara_teknik));
			long oyuncuGunlukVergi_j = GameUtils.percentOf(Integer.parseInt(yonetim_B2) * 8, Long.parseLong(vergiDeger));
			long yatirimPara_j = GameUtils.percentOf(Integer.parseInt(yonetim_B3) * 5, Long.parseLong(yatirimPara_teknik));
			long kamuToplam_j = GameUtils.percentOf(Integer.parseInt(yonetim_B4) * 6, kamuToplam);
			long insaatPara_j = GameUtils.percentOf(Integer.parseInt(yonetim_B5) * 7, Long.parseLong(insaatPara));
			long oyuncuGunlukNufus_j = GameUtils.percentOf(Integer.parseInt(yonetim_B6) * 6, Long.parseLong(oyuncuGunlukNufus));
			long teknikUlke_j = GameUtils.percentOf(Integer.parseInt(yonetim_B7) * 6, teknikUlke);
			long teknikNufus_j = GameUtils.percentOf(Integer.parseInt(yonetim_B8) * 6, teknikNufus);


			// In this mode each stat is its base plus its bonus. Current money and current
			// population enter the totals without a bonus.
			if (turSecim == 1) {
				long gunlukPara = oyuncuToplamPara_gunluk_j + Long.parseLong(oyuncuToplamPara_teknik);
				long gunlukVergi = oyuncuGunlukVergi_j + Long.parseLong(vergiDeger);
				long yatirimPara = yatirimPara_j + Long.parseLong(yatirimPara_teknik);
				long kamuPara = kamuToplam_j + kamuToplam;
				long insaat = insaatPara_j + Long.parseLong(insaatPara);
				long gunlukNufus = oyuncuGunlukNufus_j + Long.parseLong(oyuncuGunlukNufus);
				long fetihPara = teknikUlke_j + teknikUlke;
				long fetihNufus = teknikNufus_j + teknikNufus;
				long mevcutPara = Long.parseLong(teknikMevcutPara);
				long mevcutNufus = Long.parseLong(teknikMevcutNufus);
				// toplamik adds up every money source. digerler adds the protection, hidden and
				// cyber amounts, and kalan is the first minus the second, so it can be negative.
				long toplamik = gunlukPara + gunlukVergi + yatirimPara + kamuPara + insaat + fetihPara + mevcutPara;
				long digerler = yapma_deger_toplam + gizli2146750986260 + etikettemTip1_asker;
				long nufusToplam = gunlukNufus + fetihNufus + mevcutNufus;
				long kalan = toplamik - digerler;
				switch (Stat) {
					case 1: //gunluk para
						return String.valueOf(gunlukPara);
					case 2: //vergi
						return String.valueOf(gunlukVergi);
					case 3: //yatirim para
						return String.valueOf(yatirimPara);
					case 4: //kamu kurum para
						return String.valueOf(kamuPara);
					case 5: //insaat para
						return String.valueOf(insaat);
					case 6: //gunluk nufus
						return String.valueOf(gunlukNufus);
					case 7: //fethile altin
						return String.valueOf(fetihPara);
					case 8: //fethile insan
						return String.valueOf(fetihNufus);
					case 11: //paranin derecesi
						return String.valueOf(mevcutPara);
					case 12: //nufusun derecesi
						return String.valueOf(mevcutNufus);
					case 15: //korumalar
						return String.valueOf(yapma_deger_toplam);
					case 16: //gizli
						return String.valueOf(gizli2146750986260);
					case 17: //siber
						return String.valueOf(etikettemTip1_asker);
					case 55: //para toplami
						return String.valueOf(toplamik);
					case 66: //digerler toplami
						return String.valueOf(digerler);
					case 77: //nufus toplami
						return String.valueOf(nufusToplam);
					case 88: //para toplami, digerler cikartilmis
						return String.valueOf(kalan);
				}
				// Reached for Stat codes outside the list, such as 9 or 10.
				return carpma_sonuc1;
			}

			// Only codes 1 to 8 are handled here. Population stats 6 and 8 get no currency symbol,
			// and other codes fall through to '0'.
			switch (Stat) {
				case 1: //gunluk para
					return GameUtils.formatSignedThousands(oyuncuToplamPara_gunluk_j+"")+' '+oyuncuSembol;
				case 2: //vergi
					return GameUtils.formatSignedThousands(oyuncuGunlukVergi_j+"")+' '+oyuncuSembol;
				case 3: //yatirim para
					return GameUtils.formatSignedThousands(yatirimPara_j+"")+' '+oyuncuSembol;
				case 4: //kamu kurum para
					return GameUtils.formatSignedThousands(kamuToplam_j+"")+' '+oyuncuSembol;
				case 5: //insaat para
					return GameUtils.formatSignedThousands(insaatPara_j+"")+' '+oyuncuSembol;
				case 6: //gunluk nufus
					return GameUtils.formatSignedThousands(oyuncuGunlukNufus_j+"");
				case 7: //fethile altin
					return GameUtils.formatSignedThousands(teknikUlke_j+"")+' '+oyuncuSembol;
				case 8: //fethile insan
					return GameUtils.formatSignedThousands(teknikNufus_j+"");
			}


		} catch (Exception ex) {


		}
		// Also returned when any step above threw, because the catch is empty.
		return carpma_sonuc1;
	}

	/**
	 * Returns the ten localized science names in order. If a resource lookup fails, it returns a
	 * one-element array holding an error marker instead, so callers cannot assume ten entries.
	 */
	public final String[] getScienceNames() {
		String[] fethilIsimDizi2;
		try {
			fethilIsimDizi2 = new String[]{
					context.getResources().getString(R.string.bilim_e1),
					context.getResources().getString(R.string.bilim_e2),
					context.getResources().getString(R.string.bilim_e3),
					context.getResources().getString(R.string.bilim_e4),
					context.getResources().getString(R.string.bilim_e5),
					context.getResources().getString(R.string.bilim_e6),
					context.getResources().getString(R.string.bilim_e7),
					context.getResources().getString(R.string.bilim_e8),
					context.getResources().getString(R.string.bilim_e9),
					context.getResources().getString(R.string.bilim_e10),
			};
		} catch (Exception ec) {
			fethilIsimDizi2 = new String[]{
					"HATA_BULUNDU",
			};
		}
		return fethilIsimDizi2;
	}

	/**
	 * Scans the keys oyunULKE1 to oyunULKE100. For each record whose field 10 is 'FETIH', it adds
	 * field 3 to the cost total and field 5 to the population total. Type 1 returns cost, type 2
	 * returns population, and any other type returns 0.
	 */
	public final long getConquestTotal(int toplamFethiDegiskenTip) {
		try {
			long fetihToplamMaaliyet = 0L;
			long fetihToplamNufus = 0L;
			String ulke_tip_x, fethi_maa_x, fethi_nuf_x;
			SharedPreferences settings2_okur =
					context.getSharedPreferences("dat2854911639623", 0);
			for (int p_x = 1; p_x <= 100; p_x++) {
				String ssp_x = settings2_okur.getString("oyunULKE" + p_x, "HATA");
				ulke_tip_x = GameUtils.splitHash(ssp_x, 10);
				fethi_maa_x = GameUtils.splitHash(ssp_x, 3);
				fethi_nuf_x = GameUtils.splitHash(ssp_x, 5);
				if (ulke_tip_x.equals("FETIH")) {
					try {
						// Cost is added before population is parsed, so a record with a valid cost
						// but a bad population still adds its cost. The error is logged and the
						// scan continues.
						fetihToplamMaaliyet = fetihToplamMaaliyet + Long.parseLong(fethi_maa_x);
						fetihToplamNufus = fetihToplamNufus + Long.parseLong(fethi_nuf_x);
					} catch (Exception ek) {
						GameUtils.logError(ek.getMessage());
					}
				}
			}
			if (toplamFethiDegiskenTip == 1) {
				return fetihToplamMaaliyet;
			} else if (toplamFethiDegiskenTip == 2) {
				return fetihToplamNufus;
			}
		} catch (Exception e) {

		}
		return 0L;
	}

	/**
	 * Adds the amount to field 5 of the six-field record under anahtar, but only while at least
	 * one of fields 0 to 4 is still '0'. Once all five are non-zero, the record stays unchanged.
	 * For example, '0#3#1#2#4#10' with 20 becomes '0#3#1#2#4#30'. A missing key starts from six
	 * zeros and ends up holding 20 in field 5.
	 */
	public final void addToStoredCounter(String anahtar, int gorevAdetAsker) {
		try {
			long anahtar_asker = Long.parseLong(gorevAdetAsker + "");
			final String oyunPrefKey = "dat2854911639623";
			SharedPreferences settings = context.getSharedPreferences(oyunPrefKey, 0);
			String mevcutAnahtarData = settings.getString(anahtar, "0#0#0#0#0#0");
			String oyun_degisken1 = GameUtils.splitHash(mevcutAnahtarData, 0);
			String oyun_degisken2 = GameUtils.splitHash(mevcutAnahtarData, 1);
			String oyun_degisken3 = GameUtils.splitHash(mevcutAnahtarData, 2);
			String oyun_degisken4 = GameUtils.splitHash(mevcutAnahtarData, 3);
			String oyun_degisken5 = GameUtils.splitHash(mevcutAnahtarData, 4);
			String anahtar_tip = GameUtils.splitHash(mevcutAnahtarData, 5);
			if ((oyun_degisken1.equals("0") || oyun_degisken2.equals("0") || oyun_degisken3.equals("0") || oyun_degisken4.equals("0") || oyun_degisken5.equals("0"))) {
				saveString(anahtar, (GameUtils.replaceSplitItem(5, mevcutAnahtarData, "#", String.valueOf(Long.parseLong(anahtar_tip) + anahtar_asker))));
			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * apply() writes to disk in the background, but reads through SharedPreferences see the new
	 * value at once.
	 */
	public final void saveString(String key, String value) {
		try {
			SharedPreferences ayarlar;
			final String oyunPrefKey = "dat2854911639623";
			ayarlar = context.getSharedPreferences(oyunPrefKey, 0);
			SharedPreferences.Editor editor = ayarlar.edit();
			editor.putString(key, value);
			editor.apply();
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * Inflates toast_solo, loads the drawable imgid into its image with Glide (showing resim_hata
	 * if loading fails), sets the text and shows it briefly. Here ortala only centers the text.
	 */
	public final void showErrorToast(int imgid, String metin2, boolean ortala) {
		try {
			// The root view is looked up through a cast to Activity. A non-Activity context
			// therefore throws, and the toast is only logged.
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			final int yazi_msg_id = R.layout.toast_solo;
			int yazi_msg_ID1 = R.id.toast4321solo0;
			View layout;
			layout = inflater.inflate(yazi_msg_id,
					(ViewGroup) ((Activity) context).findViewById(yazi_msg_ID1));
			int dialog_yazi_resimIDsi = R.id.toast4321solo1;
			int dialog_yazi_yaziIDsi = R.id.toast4321solo2;
			ImageView dialog_yazi_img = (ImageView) layout.findViewById(dialog_yazi_resimIDsi);
			TextView dialog_yazi_metin = (TextView) layout.findViewById(dialog_yazi_yaziIDsi);
			com.bumptech.glide.Glide.with(context).load(imgid).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(dialog_yazi_img);
			if (ortala) {
				dialog_yazi_metin.setGravity(Gravity.CENTER_HORIZONTAL);
			}
			dialog_yazi_img.setVisibility(View.VISIBLE);
			dialog_yazi_metin.setText(metin2);
			Toast toast = new Toast(context);
			toast.setView(layout);
			// The toast sits at the bottom center, offset 20 pixels up from the edge.
			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.show();
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * Uses the same layout with the image hidden and the text always centered. Here ortala picks
	 * the text color instead: dark green when true and dark red when false, as the
	 * insufficient-balance call uses.
	 */
	public final void showMessageToast(String metin2, boolean ortala) {
		try {

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			View layout;
			layout = inflater.inflate(R.layout.toast_solo,
					(ViewGroup) ((Activity) context).findViewById(R.id.toast4321solo0));

			ImageView dialog_yazi_img = (ImageView) layout.findViewById(R.id.toast4321solo1);
			TextView dialog_yazi_metin = (TextView) layout.findViewById(R.id.toast4321solo2);
			dialog_yazi_img.setVisibility(View.GONE);
			dialog_yazi_metin.setGravity(Gravity.CENTER_HORIZONTAL);
			dialog_yazi_metin.setText(metin2);
			if (ortala) {
				dialog_yazi_metin.setTextColor(Color.parseColor("#004d33"));
			} else {
				dialog_yazi_metin.setTextColor(Color.parseColor("#a6001a"));
			}
			Toast toast = new Toast(context);
			toast.setView(layout);
			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.show();
		} catch (Exception exe) {
			GameUtils.logError(exe.getMessage());
		}
	}

	/**
	 * sayi1 counts from 1: 1 gives maden_ad01 and 10 gives maden_ad10. Any value outside 1 to 10
	 * goes past the array bounds and returns 'HATALI MADEN'.
	 */
	public final String getMineName(int sayi1) {
		String sonuc = "";
		try {
			String[] ADI = {
					context.getResources().getString(R.string.maden_ad01),
					context.getResources().getString(R.string.maden_ad02),
					context.getResources().getString(R.string.maden_ad03),
					context.getResources().getString(R.string.maden_ad04),
					context.getResources().getString(R.string.maden_ad05),
					context.getResources().getString(R.string.maden_ad06),
					context.getResources().getString(R.string.maden_ad07),
					context.getResources().getString(R.string.maden_ad08),
					context.getResources().getString(R.string.maden_ad09),
					context.getResources().getString(R.string.maden_ad10)
			};
			sonuc = ADI[Integer.parseInt(String.valueOf(sayi1)) - 1];
		} catch (Exception e) {
			sonuc = "HATALI MADEN";
		}
		return sonuc;
	}

	/**
	 * Maps '0' to '7' onto the eight names ken1 to ken8. Any other string returns '---', and so
	 * does null, because switching on a null String throws and the catch leaves '---' in place.
	 */
	public final String getManagementName(String deger) {
  String sonuc = "---";
		try {
			switch (deger) {
				case "0":
					sonuc = context.getResources().getString(R.string.yonetim371642_ken1);
					break;
				case "1":
					sonuc = context.getResources().getString(R.string.yonetim371642_ken2);
					break;
				case "2":
					sonuc = context.getResources().getString(R.string.yonetim371642_ken3);
					break;
				case "3":
					sonuc = context.getResources().getString(R.string.yonetim371642_ken4);
					break;
				case "4":
					sonuc = context.getResources().getString(R.string.yonetim371642_ken5);
					break;
				case "5":
					sonuc = context.getResources().getString(R.string.yonetim371642_ken6);
					break;
				case "6":
					sonuc = context.getResources().getString(R.string.yonetim371642_ken7);
					break;
				case "7":
					sonuc = context.getResources().getString(R.string.yonetim371642_ken8);
					break;
				default:
					sonuc = "---";
			}
		} catch (Exception e) {
		}
		return sonuc;
	}

}
