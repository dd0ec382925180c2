/*
 * Drags its owner's list item left to reveal a button of up to 66dp and settles it open or closed
 * on release. State lives on the SwipeTouchHandler: the down coordinates, the open flag and the
 * static record of the one opened view, which is closed when another item is pressed. Moves that
 * are mostly vertical are left to the list.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view.swipe;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.DensityUtils;

class SwipeTouchListener implements View.OnTouchListener
{
    final SwipeTouchHandler owner;

    SwipeTouchListener(SwipeTouchHandler swipeHandler)
    {
        owner = swipeHandler;
        Class<Hack> hackClass = Hack.class; // reference to the injected Hack class
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                owner.downX = (int)event.getX();
                owner.downY = (int)event.getY();
                if(owner.openedView != null && owner.openedView.equals(owner.itemView) == false) {
                    owner.slideView(owner.openedView, 0);
                    owner.openedView = null;
                }
                owner.downRawX = (int)event.getRawX();
                // When already open, the start point is moved right by buttonWidth so move offsets
                // begin at -buttonWidth: with buttonWidth 200 and a press at raw x 500, a move to
                // 550 gives -150.
                if(owner.isOpen)
                {
                    owner.downRawX += owner.buttonWidth;
                }
                else
                {
                    // A closed item also gets the press for its usual click handling; returning
                    // true keeps the rest of the gesture coming here.
                    v.onTouchEvent(event);
                }

                return true;
            }

            case MotionEvent.ACTION_UP: {
                // Opens only if the finger ended more than half of 66dp left of the start; any
                // other release slides the item back to 0.
                if((owner.downRawX - event.getRawX()) > DensityUtils.dpToPx(owner.context, 66) / 2 && !owner.isOpen)
                {
                    owner.slideView(owner.itemView, - owner.buttonWidth);
                    owner.openedView = owner.itemView;
                    owner.openedHelper = owner;
                    owner.isOpen = true;
                }
                else
                {
                    owner.slideView(owner.itemView, 0);
                    owner.openedView = null;
                    owner.isOpen = false;
                }

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                float yOffset = Math.abs(event.getY() - owner.downY);
                float xOffset = Math.abs(event.getX() - owner.downX);
                if (Math.abs(yOffset) >= Math.abs(xOffset))
                {
                    return false;
                }

                float offset = event.getRawX() - owner.downRawX;
                MotionEvent ev = MotionEvent.obtain(event);
                // The copy becomes ACTION_CANCEL, with the pointer index kept in the bits from 8
                // up.
                int action = event.getActionIndex();
                action = action << 8 | MotionEvent.ACTION_CANCEL;
                ev.setAction(action);

                // Past 10px to the left, the cancel ends the item's press and is also passed to
                // the parent list.
                if(offset < -10)
                {
                    v.onTouchEvent(ev);
                    if(owner.parentList != null)
                    {
                        owner.parentList.requestDisallowInterceptTouchEvent(false);
                        owner.parentList.onTouchEvent(ev);
                    }
                }

                if(offset > 0 && !owner.isOpen)
                    return true;
                // Offset is clamped to between -66dp and 0, and the parent is told not to
                // intercept while the item is dragged.
                offset = (offset > 0 ? 0 : offset);
                offset = (offset < - DensityUtils.dpToPx(owner.context,66)
                        ? -DensityUtils.dpToPx(owner.context,66) : offset);
                owner.setParentInterceptDisabled(true, owner.itemView);
                owner.itemView.setTranslationX(offset);

                return true;
            }

            case MotionEvent.ACTION_CANCEL: {
                owner.setParentInterceptDisabled(false, owner.itemView);
                break;
            }
        }

        return false;
    }
}
