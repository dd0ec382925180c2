/*
 * Scrolls a BaseContactListFragment's list to the first row for the letter picked in the side bar.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.support.v7.widget.LinearLayoutManager;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.modules.recycleview.LetterNavListener;

class ContactNavListener implements LetterNavListener{

    final BaseContactListFragment owner;

    ContactNavListener(BaseContactListFragment fragment){
        owner = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onLetterSelected(String sec) {
        int position = owner.adapter.findPosition(sec);
        // A negative position leaves the list where it is. The cast relies on setupRecyclerView
        // having installed a LinearLayoutManager, and offset 0 puts the row at the top edge.
        if (position > -1) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) owner.recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
}
