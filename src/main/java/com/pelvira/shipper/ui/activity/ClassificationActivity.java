/*
 * A two-step picker: the category list comes first, and tapping a category fills the same list
 * with its children.
 */
package com.pelvira.shipper.ui.activity;

/** Goods category, then goods name; answers 30201 with goodsNameId, goodsName, goodsNameIdDa, goodsNameDa. */
public class ClassificationActivity extends ListPickerActivity {
    @Override
    protected CharSequence provideTitle() {
        return "货物分类";
    }

    @Override
    void load() {
        // Tapping a child answers with the child's id and name together with the parent
        // category's.
        fetch("ntocc/goods/category", rows -> show(list, rows, c -> show(list, c.get("children"),
                g -> answer(30201, "goodsNameId", str(g, "id"), "goodsName", str(g, "name"),
                        "goodsNameIdDa", str(c, "id"), "goodsNameDa", str(c, "name")), "name"), "name"));
    }
}
