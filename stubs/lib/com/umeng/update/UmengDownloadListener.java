// Stand-in for the Umeng update SDK's download listener: the end gets 1 and the file when the
// download finished, 0 and no file when it failed.
package com.umeng.update;

public interface UmengDownloadListener {
    void OnDownloadStart();

    void OnDownloadUpdate(int progress);

    void OnDownloadEnd(int result, String file);
}
