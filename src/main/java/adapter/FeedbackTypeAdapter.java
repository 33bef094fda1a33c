/*
 * Supplies one text view per feedback type to the flow layout's adapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galletor.library.widget.autoflow.FlowAdapter;
import com.galletor.module.mine.R;

import java.util.List;

/**
 * 反馈类型的选项
 */
public class FeedbackTypeAdapter extends FlowAdapter<String> {
    public final Context context;

    public FeedbackTypeAdapter(Context context, List<String> types) {
        super(types);
        this.context = context;
    }

    @Override
    public View getView(int pos) {
        // Inflated without a parent, so the layout root's layout parameters are not applied here;
        // the root must be a TextView or the cast throws.
        TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_opinions_type, null, false);
        item.setText(getItem(pos));
        return item;
    }
}
