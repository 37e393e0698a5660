/*
 * Opens or closes one loading dialog kept in a shared holder, driven by a boolean: true creates a
 * dialog with the value 300000 unless one already exists, false dismisses and clears it.
 */
package unnamed;

import android.content.Context;

import com.callevex.resea.main.MainActivity;

final class LoadingDialogCallback extends Lambda<Sentinel> implements Transform<Boolean, Sentinel> {
        final ValueHolder<LoadingDialog> holder;
        final Context context;

        LoadingDialogCallback(ValueHolder<LoadingDialog> holder, Context context) {
            super(1);
            this.holder = holder;
            this.context = context;
        }

        @Override
        public Sentinel invoke(Boolean value) {
            // A null argument throws NullPointerException when unboxed.
            this.onLoadingResult(value);
            return Unit.INSTANCE;
        }

        public final void onLoadingResult(boolean isLoading) {
            LoadingDialog value;
            ValueHolder<LoadingDialog> holderInt;
            if (isLoading) {
                holderInt = this.holder;
                // Returning early means repeated true calls never stack a second dialog.
                if (holderInt.value != null) {
                    return;
                }

                try {
                    value = LoadingDialog.factory.create(MainActivity.Companion.getInstance(), 300000L);
                } catch (Exception e) {
                    value = LoadingDialog.factory.create(this.context, 300000L);
                }

                holderInt.value = value;
            } else {
                value = this.holder.value;
                if (value != null) {
                    value.dismiss();
                }

                // Cleared even when nothing was shown, so the next true call builds a fresh
                // dialog.
                this.holder.value = null;
            }

        }
}
