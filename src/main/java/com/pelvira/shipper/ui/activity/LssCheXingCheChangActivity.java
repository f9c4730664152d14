package com.pelvira.shipper.ui.activity;

import com.google.gson.JsonObject;

/** Vehicle type, then length; answers 30202 with carType (type id), carTypename (shown) and occupyConductor (length id). */
public class LssCheXingCheChangActivity extends ListPickerActivity {
    @Override
    protected CharSequence provideTitle() {
        return "车型车长";
    }

    @Override
    void load() {
        fetch("ntocc/vehicle/list", r -> {
            JsonObject v = r.getAsJsonObject();
            show(list, v.get("types"), t -> show(list, v.get("lengths"), l -> answer(30202, "carType", str(t, "id"),
                    "carTypename", str(t, "name") + " " + str(l, "name"), "occupyConductor", str(l, "id")), "name"), "name");
        });
    }
}
