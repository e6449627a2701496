package com.app.dpw.oa.adapter;

/*package*/ class ListPlaceholder {
    
}
