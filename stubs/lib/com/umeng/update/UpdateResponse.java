// Stand-in for the Umeng update SDK's UpdateResponse (not served by a registry): what the update
// check of the server stand-in answered.
package com.umeng.update;

import java.io.Serializable;

public class UpdateResponse implements Serializable {
    public String version;
    public String updateLog;
    public String path;
}
