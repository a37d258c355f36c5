// Stand-in for the Umeng update SDK's check listener: status 0 offers an update, 1 has none.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int status, UpdateResponse updateInfo);
}
