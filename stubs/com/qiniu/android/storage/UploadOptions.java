// Stand-in for the Qiniu SDK's UploadOptions: extra settings of an upload. The app passes none
// (null), so it has no settings here.
package com.qiniu.android.storage;

public final class UploadOptions {
}
