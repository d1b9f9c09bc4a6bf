/*
 * Stores the chosen theme name under the key theme in the private Prefs file and maps it to a
 * style resource for the activity it was built with. setTheme is meant to run before
 * setContentView. changeTheme applies the stored name and recreates the activity, so views that
 * are already inflated pick up the new style.
 */
package com.garnevan.fasttyping;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ThemeConfig {

    Activity activity;
    SharedPreferences sharedPreferences;

    public ThemeConfig(Activity activity) {
        this.activity = activity;
        sharedPreferences = activity.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    public void setTheme() {
        String theme = sharedPreferences.getString("theme", "");
        activity.setTheme(findTheme(theme));
    }

    public String getThemeName() {
        return sharedPreferences.getString("theme", "");
    }

    public void changeTheme() {
        String theme = sharedPreferences.getString("theme", "");
        activity.setTheme(findTheme(theme));
        activity.recreate();
    }

    public void saveTheme(String theme) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("theme", theme);
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // changeTheme call right after reads the new name.
        editor.apply();
    }

    /**
     * Any missing or unknown name falls back to Theme_Black.
     */
    private int findTheme(String theme) {
        switch (theme) {
            case "White":
                return R.style.Theme_White;
            case "Midnight":
                return R.style.Theme_Midnight;
            case "Blue":
                return R.style.Theme_Blue;
            case "Purple":
                return R.style.Theme_Purple;
            case "Teal":
                return R.style.Theme_Teal;
            case "Pink":
                return R.style.Theme_Pink;
            case "Red":
                return R.style.Theme_Red;
            case "Green":
                return R.style.Theme_Green;
            case "Orange":
                return R.style.Theme_Orange;
            default:
                return R.style.Theme_Black;
        }
    }
}
