/*
 * Agent picker built on ListPickerActivity: the rows of ntocc/agentUser/list go to show with the
 * keys name and phone.
 */
package com.pelvira.shipper.ui.activity;

/** The agent users; answers 10205 with id and name. */
public class SelectOrderAgentUserActivity extends ListPickerActivity {
    @Override
    protected CharSequence provideTitle() {
        return "选择经纪人";
    }

    @Override
    void load() {
        fetch("ntocc/agentUser/list", rows -> show(list, rows,
                a -> answer(10205, "id", str(a, "id"), "name", str(a, "name")), "name", "phone"));
    }
}
