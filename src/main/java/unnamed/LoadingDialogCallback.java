package unnamed;

import android.content.Context;

import com.callevex.resea.main.MainActivity;

final class LoadingDialogCallback extends Lambda implements Callback2 {
        final Holder<LoadingDialog> holder;
        final Context context;

        LoadingDialogCallback(Holder<LoadingDialog> holder, Context context) {
            super(1);
            this.holder = holder;
            this.context = context;
        }

        @Override
        public Object invoke(Object value) {
            this.onLoadingResult((Boolean)value);
            return Unit.INSTANCE;
        }

        public final void onLoadingResult(boolean isLoading) {
            LoadingDialog value;
            Holder<LoadingDialog> holderInt;
            if (isLoading) {
                holderInt = this.holder;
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

                this.holder.value = null;
            }

        }
}
