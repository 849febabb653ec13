/*
 * Acts as one item-click listener for several lists, with kind choosing the screen. The listener
 * field is cast to that screen's class, so kind and owner must match or a ClassCastException is
 * thrown. Kinds 0 to 4 handle the area choice, two movie lists, points-record filtering and a
 * detail page; any other kind handles the sheet folder list. Several branches read the owner's
 * adapter fields rather than the adapter passed in.
 */
package app.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.SheetFolderAdapter;
import com.ralrenia.cache.bean.CollectEvent;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.bean.Nation;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.dc.IntegralListData;
import com.ralrenia.cache.dc.IntegralType;
import com.ralrenia.cache.ui.fragment.ProductDetailListFragment;
import com.ralrenia.cache.ui.fragment.SubscriptionFragment;
import com.ralrenia.cache.ui.page.integral.IntegralActivity;
import com.ralrenia.cache.ui.page.juhuasuan.JuhuasuanDetailActivity;
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity;
import com.ralrenia.cache.ui.page.mine.MySheetFolderActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import router.RouteNavigator;
import app.util.UiUtils;

public final class ItemClickDispatcher implements BaseQuickAdapter.OnItemClickListener {
	public final int kind;
	public final View.OnCreateContextMenuListener listener;

	public ItemClickDispatcher(View.OnCreateContextMenuListener listener, int kind) {
		this.kind = kind;
		this.listener = listener;
	}

	@Override
	public final void onItemClick(BaseQuickAdapter t, View view, int position) {
	    switch(kind) {
		// Single choice: every Nation is unchecked and then the tapped one is checked. The list is
		// redrawn, the nation id is posted in a CollectEvent over EventBus, and the area dialog
		// closes.
		case 0:
			AreaSelectDialog areaSelectDialog = (AreaSelectDialog) listener;
			Nation nation = (Nation) t.getItem(position);
			for (Nation nation2 : (List<Nation>) t.getData()) {
				nation2.setCheck(false);
			}
			nation.setCheck(true);
			t.notifyDataSetChanged();
			org.greenrobot.eventbus.EventBus.getDefault().post(new CollectEvent(String.valueOf(nation.getId())));
			areaSelectDialog.dismiss();
			break;
	    // Opens the movie detail page for the id of the tapped movie in the fragment's adapter.
	    case 1:ProductDetailListFragment productDetailListFragment = (ProductDetailListFragment)listener;
			Movies movies=(Movies)productDetailListFragment.movieAdapter.getItem(position);
	        MoviesDetailActivity.Companion.start(movies.getId());
			break;
	    case 2:
			
		SubscriptionFragment subscriptionFragment = (SubscriptionFragment)listener;
			BaseQuickAdapter smMovieAdapter = subscriptionFragment.movieAdapter;
			Movies movies2 = null;
			// If the adapter or its data is null, the detail page is opened with a null id.
			if (smMovieAdapter != null) {
				List<Movies> list = smMovieAdapter.getData();
				movies2 = list != null ? (Movies) list.get(position) : null;
			}
	        MoviesDetailActivity.Companion.start(movies2 != null ? movies2.getId() : null);
			break;
		case 3:
		    BaseQuickAdapter data;
			// Tapping the type that is already checked clears the filter. Tapping any other type
			// makes it the only checked one and filters the records.
			boolean alreadyChecked = true;
			IntegralActivity instance = (IntegralActivity) listener;
			data = instance.typeAdapter;
			IntegralType integralType = data != null ? (IntegralType) data.getItem(position) : null;
			if (integralType == null || !integralType.isCheck()) {
				alreadyChecked = false;
			}
			if (alreadyChecked) {
				// The full recordList is shown again, and the refresh layout is allowed to load
				// more.
				integralType.setCheck(false);
				BaseQuickAdapter baseQuickAdapter = instance.recordAdapter;
				if (baseQuickAdapter != null) {
					baseQuickAdapter.setNewData(instance.recordList);
				}
				((SmartRefreshLayout) instance._$_findCachedViewById(R.id.mRefresh)).setNoMoreData(false);
			} else {
				BaseQuickAdapter adapter = instance.typeAdapter;
				if (adapter != null) {
						List<IntegralType> list2 = adapter.getData();
					if (list2 != null) {
						for (IntegralType integralType2 : list2) {
							if (integralType2 == null) {
								continue;
							}
							integralType2.setCheck(false);
						}
					}
				}
				if (integralType != null) {
					integralType.setCheck(true);
				}
				// Keeps the records whose change_type equals position plus one. For example, the
				// type at position 0 matches change_type 1 and the one at position 1 matches 2;
				// null records are skipped. setNoMoreData(true) then stops further loading while
				// the filter is on.
				Iterable<IntegralListData> integralListData = instance.recordList;
				ArrayList arrayList = new ArrayList();
				for (Object obj : integralListData) {
					if ((IntegralListData) obj != null) {
						if (((IntegralListData) obj).getChange_type() == position+1) {
							arrayList.add(obj);
						}
					}
				}
				BaseQuickAdapter baseQuickAdapter2 = instance.recordAdapter;
				if (baseQuickAdapter2 != null) {
					baseQuickAdapter2.setNewData(arrayList);
				}
				((SmartRefreshLayout) instance._$_findCachedViewById(R.id.mRefresh)).setNoMoreData(true);
			}
			// The type list is redrawn in both cases so the check marks follow the change.
			RecyclerView.Adapter adapter2 = instance.typeAdapter;
			if (adapter2 != null) {
				adapter2.notifyDataSetChanged();
			}
			break;

		case 4:
			// Delegates to JuhuasuanDetailActivity.onItemClicked with the same adapter, view and
			// position.
			JuhuasuanDetailActivity.onItemClicked((JuhuasuanDetailActivity) listener, t, view, position);
			break;	
	
	    default:
			MySheetFolderActivity mySheetFolderActivity = (MySheetFolderActivity) listener;
			// Nothing happens when UiUtils.isFastClick returns true.
			if (!UiUtils.isFastClick()) {
				SheetFolderAdapter sheetFolderAdapter = mySheetFolderActivity.folderAdapter;
				if (sheetFolderAdapter != null) {
					Object item = sheetFolderAdapter.getItem(position);
					SheetFolder sheetFolder = (SheetFolder) item;
					if (sheetFolder != null) {
						SheetFolderAdapter sheetFolderAdapter2 = mySheetFolderActivity.folderAdapter;
						// In edit mode a tap toggles the folder's check and syncs the select-all
						// box. Outside edit mode the folder opens through its route with its id
						// and title.
						if (sheetFolderAdapter2.editMode) {
							sheetFolder.setCheck(!sheetFolder.isCheck());
							RecyclerView.Adapter adapter3 = mySheetFolderActivity.folderAdapter;
							if (adapter3 != null) {
								adapter3.notifyDataSetChanged();
							}
							CompoundButton compoundButton = (CheckBox) mySheetFolderActivity._$_findCachedViewById(R.id.rbAll);
							List tr = mySheetFolderActivity.folderAdapter.getData();
							// The select-all box ends up checked only if every folder is checked.
							// An empty list leaves it checked because the loop never runs; with
							// three folders and one unchecked, it becomes false.
							boolean allChecked = true;
							if (!tr.isEmpty()) {
								for (SheetFolder item2 : (Iterable<SheetFolder>)tr) {
									if (!item2.isCheck()) {
										allChecked = false;
										break;
									}
								}
				
							}
							compoundButton.setChecked(allChecked);
						
						} else {
							RouteNavigator.navigate("/my/myCollectMovie", "id", sheetFolder.getId(), "title", sheetFolder.getTitle());
						}
					}
				}
			}
	    }
	}

}
