package com.app.dpw.widget;

import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.utils.NameUtils;
import com.app.dpw.utils.PinyinUtils;

import java.util.Comparator;

/**
 * Orders members by the pinyin of their shown name; names not starting with a letter go last.
 */
public class FriendNameComparator implements Comparator<CommunicationUser> {

    @Override
    public int compare(CommunicationUser u1, CommunicationUser u2) {
        String p1 = PinyinUtils.getFullPinyin(NameUtils.getDisplayName(u1.getUserName(), u1.getNickname()));
        String p2 = PinyinUtils.getFullPinyin(NameUtils.getDisplayName(u2.getUserName(), u2.getNickname()));
        boolean l1 = !p1.isEmpty() && Character.isLetter(p1.charAt(0));
        boolean l2 = !p2.isEmpty() && Character.isLetter(p2.charAt(0));
        if (l1 != l2) {
            return l1 ? -1 : 1;
        }
        return p1.compareTo(p2);
    }
}
