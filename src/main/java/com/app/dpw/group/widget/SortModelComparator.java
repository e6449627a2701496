package com.app.dpw.group.widget;

import com.app.dpw.group.entity.SortModel;

import java.util.Comparator;

public class SortModelComparator implements Comparator{

	@Override
	public int compare(Object left, Object right) {
		return compareModels((SortModel)left, (SortModel)right);
	}

	// "@" sorts first, "#" sorts last
	public int compareModels(SortModel lhs, SortModel lrs) {
		// After equal letters, the left-hand "@" check and the right-hand "#" check run next, so "@" against "#" gives
		// -1.
		if(lhs.sortLetters.equals(lrs.sortLetters)){
			return 0;
		}else if(lhs.sortLetters.equals("@")||lrs.sortLetters.equals("#")){
			return -1;
		}else if(lhs.sortLetters.equals("#")||lrs.sortLetters.equals("@")){
			return 1;
		}else{
			return lhs.sortLetters.compareTo(lrs.sortLetters);
		}
	}

}
