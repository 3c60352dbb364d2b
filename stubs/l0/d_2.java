// Stand-in for AndroidX's InputConnectionCompat.OnCommitContentListener.
package l0;

import android.os.Bundle;

public interface d_2 {
    boolean onCommitContent(e_2 inputContentInfo, int flags, Bundle opts);
}
