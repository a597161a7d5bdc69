// Stand-in for android.viewbinding.ViewBinding (artifact com.android.databinding:viewbinding 9.5.0, not served):
// ViewDataBinding of data binding library 9.5.0 implements it.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
