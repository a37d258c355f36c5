package com.example.zngkdt.framework.tools.weight.sidebar;

import com.example.zngkdt.mvp.brandindex.model.SortModel;

import java.util.Comparator;

/**
 * Orders by sort letter, then by the pinyin of the name.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        int letter = String.valueOf(o1.getSortLetters()).compareTo(String.valueOf(o2.getSortLetters()));
        if (letter != 0) {
            return letter;
        }
        return CharacterParser.getInstance().getSelling(o1.getName()).compareTo(CharacterParser.getInstance().getSelling(o2.getName()));
    }
}
