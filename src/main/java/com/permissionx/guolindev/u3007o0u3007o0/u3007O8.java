package com.permissionx.guolindev.u3007o0u3007o0;

import androidx.annotation.NonNull;

import java.util.List;

public interface u3007O8 {

    void O8〇oO8〇88(@NonNull com.permissionx.guolindev.Oo0.u3007o0u3007o0 scope, @NonNull List<String> deniedList);

}
