/*
 * Declares an empty class with no fields or methods.
 */
package com.baidu.mobileguardian.antispam.modules.view;

class UpdateButtonClickListener {
}
