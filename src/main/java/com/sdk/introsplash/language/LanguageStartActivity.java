/*
 * Lets the user pick an app language from eleven flagged entries shown in a RecyclerView grid
 * built by LanguageAdapter, with the continue button handled by ContinueClickListener; both
 * receive this activity. It also compares the device's default language code with the list and
 * shows a not-supported notice when none matches. SplashActivity.loadMain opens this screen while
 * PrefsKeys.getLanguage returns null.
 */
package com.sdk.introsplash.language;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.nx1;
import com.norbelor.cameraultra.magnifier.R;

import ads2.AdBannerLoader;
import app.language.ContinueClickListener;
import app.language.LanguageAdapter;
import app.language.LanguageItem;
import base.BaseActivity;
import navigation.SettingsNavigator;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageStartActivity extends BaseActivity {

    public TextView tvNotSupport;

    public RecyclerView recyclerView;

    public ArrayList<LanguageItem> languageList = new ArrayList<>();

    public String valueIntent = "-1";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_start);


        try {
            // getStringExtra gives null for a missing extra; that case, and any exception, leave
            // "-1" in valueIntent after the check below.
            valueIntent = getIntent().getStringExtra("value");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (valueIntent == null) {
            valueIntent = "-1";
        }

        AdBannerLoader.showNative(this, (FrameLayout) findViewById(R.id.ads_container), false,true);

        tvNotSupport = findViewById(R.id.tvNotSupport);
        // Hidden first, and shown only if the support check below finds no match.
        tvNotSupport.setVisibility(View.GONE);

        findViewById(R.id.iv_done).setOnClickListener(new ContinueClickListener(this));


        languageList = new ArrayList<>();
        languageList.add(new LanguageItem(R.drawable.sdk_ads_ic_en_flag, "English", "en"));
        languageList.add(new LanguageItem(R.drawable.sdk_ads_ic_china_flag, "Chinese", "zh"));
        languageList.add(new LanguageItem(R.drawable.sdk_ads_ic_en_french, "French", "fr"));
        languageList.add(new LanguageItem(R.drawable.sdk_ads_ic_en_german_flag, "German", "de"));
        languageList.add(new LanguageItem(R.drawable.sdk_ads_icon_flag_vietnam, "VietNam", "vi"));
        languageList.add(new LanguageItem(R.drawable.sdk_ads_ic_en_hindi_flag, "Hindi", "hi"));
        languageList.add(new LanguageItem(R.drawable.sdk_ads_ic_en_indo_flag, "Indonesia", "in"));
        languageList.add(new LanguageItem(R.drawable.sdk_ads_ic_en_portuuese_flag, "Portuguese", "pt"));
        languageList.add(new LanguageItem(R.drawable.sdk_ads_ic_en_spanish_flag, "Spanish", "es"));
        languageList.add(new LanguageItem(R.drawable.sdk_ads_ic_korea_flag, "Korean", "ko"));
        languageList.add(new LanguageItem(R.drawable.sdk_ads_ic_japan_flag, "Japanese", "ja"));

        // getLanguage yields a lowercase language code without region, such as "fr", which is the
        // form the langCode entries hold.
        String defaulfLanguage = Locale.getDefault().getLanguage();
        nx1.k("checkLanguageSupport -> defaulfLanguage : " + defaulfLanguage);
        boolean isSupport = false;
        // Case-insensitive scan of all entries with no early exit. A default of "fr" matches
        // French and marks the language supported, while a code absent from the list, such as
        // "it", leaves isSupport false and reveals tvNotSupport.
        for (int i = 0; i < languageList.size(); i++) {
            if (defaulfLanguage.equalsIgnoreCase(languageList.get(i).langCode)) {
                isSupport = true;
            }
        }
        if (!isSupport) {
            tvNotSupport.setVisibility(View.VISIBLE);
        } else {
            z6.a.n(self);
        }

        recyclerView =  findViewById(R.id.recyclerView);

        // gridSpan is a static that SplashActivity.onCreate sets to 1, which gives a single
        // column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, SettingsNavigator.gridSpan));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LanguageAdapter adapter = new LanguageAdapter(self, languageList);

        recyclerView.setAdapter(adapter);

    }


}
