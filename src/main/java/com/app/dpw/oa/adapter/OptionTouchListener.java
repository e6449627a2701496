/*
 * Records the touched option field's tagged position as the adapter's focus position when the
 * finger lifts, and returns false so the field still handles the touch itself.
 */
package com.app.dpw.oa.adapter;

import android.view.MotionEvent;
import android.view.View;

class OptionTouchListener implements View.OnTouchListener {
    final OptionInputAdapter adapter;

    OptionTouchListener(OptionInputAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP){
            adapter.focusPosition = (Integer) v.getTag();
        }
        return false;
    }
}
