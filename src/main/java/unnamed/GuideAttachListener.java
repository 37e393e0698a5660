package unnamed;

import androidx.annotation.NonNull;

public interface GuideAttachListener {
    void onAttached(@NonNull dpfF2 listener);

    void onDetached(@NonNull dpfF2 listener);
}
