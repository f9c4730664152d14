/*
 * Runs a three-level region choice. Each tap records the code and name at its level, clears the
 * deeper levels and loads the next level's grid from the server. 确定 answers with the deepest
 * chosen code. It also puts that pick at the front of a recent-picks list, which is kept as JSON
 * text in preferences. Tapping a history entry answers straight from that list without rewriting
 * it, and the delete row wipes the list.
 */
package com.pelvira.shipper.ui.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvira.shipper.R;
import com.pelvira.shipper.ui.customview.AutoGridView;

/**
 * Region picker (province, city, county from the server), started for a result with a "data" bundle
 * {"jsonStr": "fahuodi" | "mudidi"}; 确定 or a history pick answers 20201 with addressCode and the joined
 * addressName. Bound by its checked-in LssCitySelectActivity_ViewBinding; recent picks live in preferences.
 */
public class LssCitySelectActivity extends ListPickerActivity {
    /**
     * These are the default tab captions, shown again whenever a level is cleared.
     */
    private static final String[] TABS = {"省", "市", "区/县"};
    /**
     * These hold the chosen code and name for each level (0 province, 1 city, 2 county); an empty
     * string means not chosen.
     */
    final String[] codes = {"", "", ""}, names = {"", "", ""};
    @BindView(R.id.layout_delete)
    LinearLayout layoutDelete;
    @BindView(R.id.au_history)
    AutoGridView auHistory;
    @BindView(R.id.img_qbback)
    ImageView img_qbback;
    @BindView(R.id.au_sheng)
    AutoGridView au_sheng;
    @BindView(R.id.au_shi)
    AutoGridView au_shi;
    @BindView(R.id.au_xian)
    AutoGridView au_xian;
    @BindView(R.id.tv_sheng)
    TextView tv_sheng;
    @BindView(R.id.tv_shi)
    TextView tv_shi;
    @BindView(R.id.tv_xian)
    TextView tv_xian;
    @BindView(R.id.v_shenggang)
    View v_shenggang;
    @BindView(R.id.v_shigang)
    View v_shigang;
    @BindView(R.id.v_xiangang)
    View v_xiangang;
    @BindView(R.id.tv_queding)
    TextView tv_queding;

    @Override
    protected CharSequence provideTitle() {
        return "选择地区";
    }

    @OnClick(R.id.img_qbback)
    public void bzxz() {
        finish();
    }

    @OnClick(R.id.tv_sheng)
    public void shengclick() {
        showTab(0);
    }

    @OnClick(R.id.tv_shi)
    public void shiclick() {
        showTab(1);
    }

    @OnClick(R.id.tv_xian)
    public void sxianclick() {
        showTab(2);
    }

    @OnClick(R.id.tv_queding)
    public void qudinngclick() {
        // This picks the deepest level that has a name; for example, a chosen province and city
        // with no county gives level 1. With nothing chosen it is 0, and the empty code then stops
        // here.
        int level = names[2].isEmpty() ? names[1].isEmpty() ? 0 : 1 : 2;
        if (codes[level].isEmpty()) {
            toast("请选择地区");
            return;
        }
        // The three names are joined with no separator, and cleared levels add nothing.
        String name = names[0] + names[1] + names[2];
        JsonArray history = new JsonArray();
        JsonObject pick = new JsonObject();
        pick.addProperty("code", codes[level]);
        pick.addProperty("name", name);
        history.add(pick);
        // The new pick leads and older entries follow in stored order, skipping any with the same
        // code, so the list holds at most 9 entries and no duplicate of the new code.
        for (JsonElement e : history()) {
            if (history.size() < 9 && !str(e.getAsJsonObject(), "code").equals(codes[level])) history.add(e);
        }
        // commit writes synchronously, so the list is stored before answer finishes the screen.
        prefs().edit().putString("history", history.toString()).commit();
        answer(20201, "addressCode", codes[level], "addressName", name);
    }

    /** Shows the grid and the underline of tab 0 (province), 1 (city) or 2 (county). */
    void showTab(int tab) {
        View[] grids = {au_sheng, au_shi, au_xian}, lines = {v_shenggang, v_shigang, v_xiangang};
        for (int i = 0; i < 3; i++) {
            grids[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
            lines[i].setVisibility(i == tab ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Loads the regions under parent into the grid of tab level. */
    void regions(int level, String parent) {
        AbsListView grid = level == 0 ? au_sheng : level == 1 ? au_shi : au_xian;
        fetch("ntocc/region/list?parentCode=" + parent, rows -> show(grid, rows, r -> choose(level, r), "name"));
    }

    void choose(int level, JsonObject region) {
        TextView[] tabs = {tv_sheng, tv_shi, tv_xian};
        // Clearing from this level downward stops a city from outliving a changed province:
        // choosing a new province resets the city and county tabs to 市 and 区/县.
        for (int i = level; i < 3; i++) {
            codes[i] = i == level ? str(region, "code") : "";
            names[i] = i == level ? str(region, "name") : "";
            tabs[i].setText(names[i].isEmpty() ? TABS[i] : names[i]);
        }
        // The county is the last level, so choosing it only records it; 确定 must still be tapped.
        if (level < 2) {
            regions(level + 1, codes[level]);
            showTab(level + 1);
        }
    }

    SharedPreferences prefs() {
        return getSharedPreferences("city_history", MODE_PRIVATE);
    }

    JsonArray history() {
        // A missing key parses as an empty array.
        return JsonParser.parseString(prefs().getString("history", "[]")).getAsJsonArray();
    }

    @Override
    void load() {
        showTab(0);
        regions(0, "");
        show(auHistory, history(), h -> answer(20201, "addressCode", str(h, "code"), "addressName", str(h, "name")), "name");
        layoutDelete.setOnClickListener(v -> {
            prefs().edit().remove("history").commit();
            // After the removal history() is empty, so the grid empties, and with no rows the null
            // pick is never called.
            show(auHistory, history(), null);
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lss_city_select;
    }
}
