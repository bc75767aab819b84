package app.language;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.splash.PrefsKeys;
import base.BaseActivity;
import com.google.android.gms.internal.ads.nx1;
import navigation.SettingsNavigator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;

// Lists the selectable languages. The row whose code matches the saved
// language (or, when nothing is saved yet, the system language) shows a
// checked icon; tapping a row saves its code and refreshes the list.
public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<LanguageItem> items = new ArrayList<>();
    public final Activity activity;

    /**
     * The list is stored as given, not copied. Each element must be a LanguageItem, or the cast in
     * onBindViewHolder fails.
     */
    public LanguageAdapter(BaseActivity baseActivity, ArrayList arrayList) {
        this.activity = baseActivity;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // One view type for the whole list.
    @Override
    public final int getItemViewType(int i) {
        return 1;
    }

    // The position is only used during this call, so lint's RecyclerView
    // warning is suppressed.
    @Override
    @SuppressLint("RecyclerView")
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        // Always true, since onCreateViewHolder only ever creates ItemViewHolder.
        if (vh instanceof ItemViewHolder) {
            LanguageItem languageItem = items.get(i);
            ItemViewHolder holder = (ItemViewHolder) vh;

            holder.nameText.setText(languageItem.label);
            holder.flagImage.setImageResource(languageItem.iconRes);

            // Decide which row shows the check icon based on
            // the saved language pref. Three cases:
            //   1. saved pref exists, matches my code;
            //   2. saved pref exists, doesn't match;
            //   3. no saved pref yet, fallback to system
            //      language.
            if (PrefsKeys.getLanguage(activity) != null) {
                // The saved code and the row code are compared ignoring case.
                if (PrefsKeys.getLanguage(activity).equalsIgnoreCase(languageItem.langCode)) {
                    holder.checkIcon.setImageResource(
                            com.norbelor.cameraultra.magnifier.R.drawable.sdk_ads_icon_checkboxedl);
                    holder.checkIcon.setColorFilter(ContextCompat.getColor(activity, com.norbelor.cameraultra.magnifier.R.color.multi_sdk_colorAds_ui));
                } else {
                    holder.checkIcon.setImageResource(
                            com.norbelor.cameraultra.magnifier.R.drawable.sdk_ads_icon_checkbox_nomal);
                    holder.checkIcon.setColorFilter(ContextCompat.getColor(activity, com.norbelor.cameraultra.magnifier.R.color.multi_sdk_light_black_AA));
                }
            } else {
                // No saved pref: save and check the row matching the
                // system language.
                String deviceLanguage = Locale.getDefault().getLanguage();
                nx1.k("setLanguage -> defaulfLanguage : " + deviceLanguage);
                holder.checkIcon.setImageResource(
                        com.norbelor.cameraultra.magnifier.R.drawable.sdk_ads_icon_checkbox_nomal);
                holder.checkIcon.setColorFilter(ContextCompat.getColor(activity, com.norbelor.cameraultra.magnifier.R.color.multi_sdk_light_black_AA));
                // For a device language other than "en", both this block and the next one match,
                // and the next repeats the same save and icon. For "en" only the next block
                // applies.
                if (!deviceLanguage.equalsIgnoreCase("en") && deviceLanguage.equalsIgnoreCase(languageItem.langCode)) {
                    // Saving here makes later binds take the saved-pref branch. If no row matches
                    // the system language, nothing is saved and every row stays unchecked.
                    PrefsKeys.setLanguage(this.activity, languageItem.langCode);
                    holder.checkIcon.setImageResource(
                            com.norbelor.cameraultra.magnifier.R.drawable.sdk_ads_icon_checkboxedl);
                    // A row matched from the system language gets the blue_selected tint, not the
                    // tint used when a pref is already saved.
                    holder.checkIcon.setColorFilter(ContextCompat.getColor(activity, com.norbelor.cameraultra.magnifier.R.color.multi_sdk_blue_selected));
                }
                if (deviceLanguage.equalsIgnoreCase(languageItem.langCode)) {
                    PrefsKeys.setLanguage(this.activity, languageItem.langCode);
                    holder.checkIcon.setImageResource(
                            com.norbelor.cameraultra.magnifier.R.drawable.sdk_ads_icon_checkboxedl);
                    holder.checkIcon.setColorFilter(ContextCompat.getColor(activity, com.norbelor.cameraultra.magnifier.R.color.multi_sdk_blue_selected));
                }
            }

            // A new listener is set on every bind. A recycled row therefore always saves the item
            // it currently shows.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    LanguageAdapter languageAdapter = LanguageAdapter.this;
                    PrefsKeys.setLanguage(languageAdapter.activity, languageItem.langCode);
                    // Rebinds every row so only the newly saved code shows as checked.
                    languageAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        // Only a layoutType of 1 picks the first layout; any other value picks the second. Both
        // layouts must contain the four ids read by ItemViewHolder.
        if (SettingsNavigator.layoutType == 1) {
            // Inflated against the parent for its layout params, but not
            // attached; the RecyclerView attaches rows itself.
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(
                    com.norbelor.cameraultra.magnifier.R.layout.sdk_ads_item_language_start,
                    viewGroup,
                    false);
        } else {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(
                    com.norbelor.cameraultra.magnifier.R.layout.sdk_ads_item_language_start_2,
                    viewGroup,
                    false);
        }
        return new ItemViewHolder(inflate);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;
        public final CircleImageView flagImage;
        public final RelativeLayout itemLayout;
        public final ImageView checkIcon;

        /**
         * If a layout lacks one of these ids, that field is left null and the next bind fails on
         * it.
         */
        public ItemViewHolder(View view)  {
            super(view);

            // Child views are looked up once here and reused on every bind.
            this.nameText = (TextView) view.findViewById(com.norbelor.cameraultra.magnifier.R.id.txtName);
            this.flagImage = (CircleImageView) view.findViewById(com.norbelor.cameraultra.magnifier.R.id.icLang);
            this.itemLayout = (RelativeLayout) view.findViewById(com.norbelor.cameraultra.magnifier.R.id.layoutItem);
            this.checkIcon = (ImageView) view.findViewById(com.norbelor.cameraultra.magnifier.R.id.imgCheck);
        }
    }
}
