package com.baidu.mobileguardian.antispam.modules.radialtimepicker;

/**
 * Fades the error text out once it has been shown for a while.
 */
class HideRunnable implements Runnable {
    final NumberPickerErrorTextView view;

    HideRunnable(NumberPickerErrorTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.fadeOut();
    }
}
