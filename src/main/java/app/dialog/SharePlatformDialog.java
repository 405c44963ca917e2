/*
 * Bottom sheet offering four share targets in a grid. Each IconItem pairs a key string with an
 * icon and a label resource. The list is handed with the caller's OnIconSelectListener to
 * IconPickerAdapter, which handles taps on the icons. The dialog itself only handles its close
 * button.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeza.coming.R;

import java.util.ArrayList;
import java.util.List;

import adapter.IconPickerAdapter;
import base.BaseDialog;
import model.IconItem;

public class SharePlatformDialog extends BaseDialog implements View.OnClickListener {

    public RecyclerView recyclerView;
    public IconPickerAdapter adapter;

    public SharePlatformDialog(Context context, IconPickerAdapter.OnIconSelectListener callBack) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_share_platform);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // The back key and outside taps both close the sheet, as does close_btn.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        recyclerView = findViewById(R.id.item_list);
        // Four columns, so the four entries below fill one row in list order.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        List<IconItem> iconItemList = new ArrayList<>();
        iconItemList.add(new IconItem("wechatfriend", R.drawable.wechatfriend, R.string.share_wechat));
        iconItemList.add(new IconItem("wechatmoment", R.drawable.wechatmoment, R.string.share_wechat_moment));
        iconItemList.add(new IconItem("qqfriend", R.drawable.qqfriend, R.string.share_qq));
        iconItemList.add(new IconItem("qqzone", R.drawable.qqzone, R.string.share_qzone));
        // The selection callback goes straight to the adapter; this dialog keeps no reference to
        // it.
        adapter = new IconPickerAdapter(getContext(), iconItemList, callBack);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.close_btn).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // close_btn is the only view registered with this listener, so other ids are ignored.
        if(view.getId()==R.id.close_btn){
            dismiss();
        }
    }


}
