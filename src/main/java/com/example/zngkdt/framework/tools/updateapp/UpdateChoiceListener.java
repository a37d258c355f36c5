/*
 * Turns a click in the update choice dialog into a code in result[0] (5 update, 7 ignore), which
 * UpdateDismissListener reads when the dismiss at the end fires; both share the arrays that
 * showChoiceDialog fills.
 */
package com.example.zngkdt.framework.tools.updateapp;

import android.app.Dialog;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;

final class UpdateChoiceListener implements View.OnClickListener {

     final int[] result;
     final boolean[] isIgnore;
     final AC ac;
     final Dialog dialog;

     UpdateChoiceListener(int[] result, boolean[] isIgnore, AC ac, Dialog dialog) {
          this.result = result;
          this.isIgnore = isIgnore;
          this.ac = ac;
          this.dialog = dialog;
     }

     @Override
     public void onClick(View v) {
          if (R.id.umeng_socialize_share_titlebar == v.getId()) {
               result[0] = 5;
          } else if (R.id.umeng_socialize_follow_layout == v.getId()) {
               result[0] = 7;
          } else if (isIgnore[0]) {
               result[0] = 7;
          } else if (R.id.umeng_socialize_share_location == v.getId()) {

               UpdateUtil.UpdateWrong(ac);
          }
          dialog.dismiss();
     }

}
