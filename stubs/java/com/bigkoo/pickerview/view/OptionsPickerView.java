// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by a registry): one-level options picker as a single-choice list.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private ListView mListView;
    private ArrayAdapter<String> mAdapter;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    @Override
    protected View createContentView() {
        mListView = new ListView(context);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<>());
        mListView.setAdapter(mAdapter);
        return mListView;
    }

    /**
     * Items are shown by their toString(); the first one is selected.
     */
    public void setPicker(List<T> optionsItems) {
        List<String> texts = new ArrayList<>();
        if (optionsItems != null) {
            for (T item : optionsItems) {
                texts.add(item == null ? "" : item.toString());
            }
        }
        mAdapter.clear();
        mAdapter.addAll(texts);
        if (!texts.isEmpty()) {
            mListView.setItemChecked(0, true);
            mListView.setSelection(0);
        }
    }

    /**
     * Hands the selected position to the select listener, with the view passed to show(View).
     */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int position = mListView.getCheckedItemPosition();
            mPickerOptions.optionsSelectListener.onOptionsSelect(position == ListView.INVALID_POSITION ? 0 : position, 0, 0, clickView);
        }
    }
}
