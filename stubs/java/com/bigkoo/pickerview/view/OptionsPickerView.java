// Stand-in for Android-PickerView 4.x (not served by any Maven registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An options picker of up to three linked levels. show() opens a dialog with a title bar
 * (取消 / title / 确定) and one list per level; picking in a level refreshes the levels under it.
 * 确定 reports the chosen indexes to the OnOptionsSelectListener and closes the dialog.
 * Items are shown by getPickerViewText() when they implement IPickerViewData, else by toString().
 */
public class OptionsPickerView<T> {
    private final PickerOptions options;
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private int selected1;
    private int selected2;
    private int selected3;
    private Dialog dialog;
    private Column column1;
    private Column column2;
    private Column column3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        this.options = pickerOptions;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items == null ? Collections.<T>emptyList() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        dialog = null;
    }

    public void show() {
        selected1 = clamp(options.option1, options1Items.size());
        selected2 = clamp(options.option2, level2().size());
        selected3 = clamp(options.option3, level3().size());
        if (dialog == null) {
            dialog = buildDialog();
        }
        refresh();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private List<T> level2() {
        if (options2Items == null || selected1 >= options2Items.size() || options2Items.get(selected1) == null) {
            return Collections.emptyList();
        }
        return options2Items.get(selected1);
    }

    private List<T> level3() {
        if (options3Items == null || selected1 >= options3Items.size()) {
            return Collections.emptyList();
        }
        List<List<T>> byLevel2 = options3Items.get(selected1);
        if (byLevel2 == null || selected2 >= byLevel2.size() || byLevel2.get(selected2) == null) {
            return Collections.emptyList();
        }
        return byLevel2.get(selected2);
    }

    private static int clamp(int index, int size) {
        return index < 0 || index >= size ? 0 : index;
    }

    private void refresh() {
        column1.setItems(options1Items, selected1);
        if (column2 != null) column2.setItems(level2(), selected2);
        if (column3 != null) column3.setItems(level3(), selected3);
    }

    private void onPicked(int level, int position) {
        if (level == 1) {
            selected1 = position;
            selected2 = options.isRestoreItem ? 0 : clamp(selected2, level2().size());
            selected3 = options.isRestoreItem ? 0 : clamp(selected3, level3().size());
        } else if (level == 2) {
            selected2 = position;
            selected3 = options.isRestoreItem ? 0 : clamp(selected3, level3().size());
        } else {
            selected3 = position;
        }
        refresh();
    }

    private Dialog buildDialog() {
        final Context context = options.context;
        // Opens the picker as a Dialog window, unlike Android-PickerView, which by default adds
        // its view into the activity's content view unless it is set up as a dialog.
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColorWheel);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = label(context, "取消", options.textColorCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = label(context, options.textContentTitle, options.textColorTitle);
        title.setGravity(Gravity.CENTER);
        final TextView submit = label(context, "确定", options.textColorConfirm);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.optionsSelectListener != null) {
                    options.optionsSelectListener.onOptionsSelect(selected1, selected2, selected3, submit);
                }
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar);

        LinearLayout lists = new LinearLayout(context);
        lists.setOrientation(LinearLayout.HORIZONTAL);
        column1 = new Column(context, 1);
        lists.addView(column1.list, columnParams(context));
        column2 = options2Items != null ? new Column(context, 2) : null;
        if (column2 != null) lists.addView(column2.list, columnParams(context));
        column3 = options3Items != null ? new Column(context, 3) : null;
        if (column3 != null) lists.addView(column3.list, columnParams(context));
        root.addView(lists);

        d.setContentView(root);
        Window w = d.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private static LinearLayout.LayoutParams columnParams(Context context) {
        int height = (int) (220 * context.getResources().getDisplayMetrics().density);
        return new LinearLayout.LayoutParams(0, height, 1f);
    }

    private static TextView label(Context context, String text, int color) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    static String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    /** One level: a ListView of item texts with the selected one highlighted. */
    private class Column extends BaseAdapter {
        final ListView list;
        final int level;
        List<?> items = new ArrayList<>();
        int selected;

        Column(Context context, final int level) {
            this.level = level;
            // Each level is a plain list where a tap on a row picks the item, unlike
            // Android-PickerView, which picks whatever item scrolls to the centre of a wheel.
            list = new ListView(context);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setAdapter(this);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onPicked(level, position);
                }
            });
        }

        void setItems(List<?> newItems, int newSelected) {
            items = newItems;
            selected = newSelected;
            notifyDataSetChanged();
            if (!items.isEmpty()) {
                list.setItemChecked(selected, true);
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView t = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            t.setText(textOf(items.get(position)));
            t.setGravity(Gravity.CENTER);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent);
            t.setTextColor(position == selected ? options.textColorCenter : options.textColorOut);
            int pad = (int) (8 * parent.getContext().getResources().getDisplayMetrics().density);
            t.setPadding(pad, pad, pad, pad);
            return t;
        }
    }
}
