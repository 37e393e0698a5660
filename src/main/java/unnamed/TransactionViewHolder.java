/*
 * Binds one token transaction record to a list row: database id, text, formatted time, and two "+"
 * amounts, each led by a coin icon. Each row view is looked up by id through a supplier wrapping
 * findViewById. The typed getters cast the supplied value. A single date formatter, built from a
 * decoded pattern, is held for each holder and reused across binds.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.funny.play.cash.rewards.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * ViewHolder for a TokensRecord.
 */
public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    /**
     * The same view as the base class's itemView; every id lookup searches inside it.
     */
    private View rootView;
    /**
     * The last bound record, stored at the start of bind.
     */
    public TokensRecord item;

    /**
     * Built from a pattern alone, so it formats in the device's default locale and time zone.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat;
    /**
     * Each supplier wraps one findViewById lookup below.
     */
    private final Supplier dbIdView;
    private final Supplier timeView;
    private final Supplier amountView;
    private final Supplier textView;
    private final Supplier tokensView;

    public final View getItemView() {
        return rootView;
    }

    public TransactionViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;

        final class DbIdViewProvider extends LambdaBase<TextView> implements ResultSupplier<TextView> {
            DbIdViewProvider() {
                super(0);
            }

            @Override
            public final TextView invoke() {
                return (TextView) getItemView().findViewById(R.id.db_id);
            }
        }
        dbIdView = KotlinFactories.create(new DbIdViewProvider());

        final class TextViewProvider extends LambdaBase<TextView> implements ResultSupplier<TextView> {
            TextViewProvider() {
                super(0);
            }

            @Override
            public final TextView invoke() {
                // The text and time ids come from a different generated R class than the other
                // ids, so the row layout must use those same ids or the lookup yields null.
                return (TextView) getItemView().findViewById(sg.bigo.ads.R.id.text);
            }
        }
        textView = KotlinFactories.create(new TextViewProvider());

        final class TimeViewProvider extends LambdaBase<TextView> implements ResultSupplier<TextView> {
            TimeViewProvider() {
                super(0);
            }

            @Override
            public final TextView invoke() {
                return (TextView) getItemView().findViewById(sg.bigo.ads.R.id.time);
            }
        }
        timeView = KotlinFactories.create(new TimeViewProvider());

        final class TokensViewProvider extends LambdaBase<TextView> implements ResultSupplier<TextView> {
            TokensViewProvider() {
                super(0);
            }

            @Override
            public final TextView invoke() {
                return (TextView) getItemView().findViewById(R.id.tokens);
            }
        }
        tokensView = KotlinFactories.create(new TokensViewProvider());

        final class AmountViewProvider extends LambdaBase<TextView> implements ResultSupplier<TextView> {
            AmountViewProvider() {
                super(0);
            }

            @Override
            public final TextView invoke() {
                return (TextView) getItemView().findViewById(R.id.amount);
            }
        }
        amountView = KotlinFactories.create(new AmountViewProvider());

        dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
    }

    @SuppressLint("")
    public final void bind(TokensRecord item) {
        setItem(item);
        getDbIdView().setText(String.valueOf(item.getDbId()));
        getTextView().setText(item.getText());
        // getTime is read as epoch milliseconds, which is what Date(long) expects.
        getTimeView().setText(dateFormat.format(new Date(item.getTime())));

        int coinType = item.getCoinType();
        // Coin type 2 shows the token icon; every other type, including unknown ones, shows the
        // dollar icon.
        int drawableRes = (coinType == 2) ? R.mipmap.icon_token : R.mipmap.icon_dollar;
        // For example, coinType 2 with tokens 50 shows the token icon followed by "+50".
        getTokensView().setText((new SpanBuilder()).withIcon(this.rootView.getContext(), drawableRes).withText("+" + item.getTokens()).build());
        // Uses the same icon rule as the tokens line, written with the condition inverted.
        getAmountView().setText((new SpanBuilder()).withIcon(this.rootView.getContext(), item.getCoinType() != 2 ? R.mipmap.icon_dollar : R.mipmap.icon_token).withText("+" + item.getAmount()).build());
    }

    public final void setItem(TokensRecord item) {
        this.item = item;
    }

    /**
     * If an id is missing from the layout, the supplied value is null and bind then throws on
     * setText.
     */
    private final TextView getDbIdView() {
        Object value = dbIdView.getValue();
        return (TextView) value;
    }

    private final TextView getTextView() {
        Object value = textView.getValue();
        return (TextView) value;
    }

    private final TextView getTimeView() {
        Object value = timeView.getValue();
        return (TextView) value;
    }

    private final TextView getTokensView() {
        Object value = tokensView.getValue();
        return (TextView) value;
    }

    private final TextView getAmountView() {
        Object value = amountView.getValue();
        return (TextView) value;
    }
}
