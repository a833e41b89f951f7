/*
 * Shows a full-screen, swipeable gallery of images whose paths arrive in the intent extra
 * "pic_paths", opening at the page given by "index". Each page is a PhotoView whose image is bound
 * through xUtils. Tapping a page closes the activity. A text view shows the current page as
 * position/total.
 */
package com.evrovex;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.evrovex.base.BaseApplication;
import com.evrovex.widget.MyViewPager;

import java.util.ArrayList;

import org.xutils.x;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class NetImageTouchActivity extends Activity {

	private MyViewPager viewPager;
	private int m_index;
	private ArrayList<String> paths;
	private TextView Text_position;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		BaseApplication.instance.addActivity(this);
		setContentView(R.layout.activity_image_touch);
		Text_position=(TextView) findViewById(R.id.position);
		paths=new ArrayList<String>();
			// If the intent carries no "pic_paths", paths becomes null and the adapter reports
			// zero pages.
			paths=getIntent().getStringArrayListExtra("pic_paths");
			 // Defaults to the first page when no index is passed.
			 m_index=getIntent().getIntExtra("index", 0);
			 viewPager=(MyViewPager) findViewById(R.id.photo);
			 Photo po=new Photo(paths);
			 viewPager.setAdapter(po);
			 viewPager.setCurrentItem(m_index);
	}
	/**
	 * Inner class so that it can update Text_position and call finish on the enclosing activity.
	 */
	class Photo extends PagerAdapter{
		private  ArrayList<String> paths;
		public Photo(ArrayList<String> paths){
			this.paths=paths;
		}
		@Override
		public int getCount() {
			return paths==null?0:paths.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so an identity check is
			// enough.
			return view==object;
		}
		@Override
		public void setPrimaryItem(ViewGroup container, int position,
				Object object) {
			super.setPrimaryItem(container, position, object);
			if (paths!=null) {
				// Position is zero-based. For example, position 2 of 5 paths shows "3/5".
				Text_position.setText((position+1)+"/"+paths.size());
			}
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the same view that instantiateItem added, since that view is the key.
			container.removeView((View)object);
		}
		@Override
		public PhotoView instantiateItem(ViewGroup container,
				final int position) {
			PhotoView imageView=new PhotoView(NetImageTouchActivity.this);

			// The pager expects instantiateItem to add the page view to the container before
			// returning it.
			container.addView(imageView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			// 点击图片关闭页面
			imageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
				@Override
				public void onViewTap(View view, float tapX, float tapY) {
					finish();
				}
			});
			// Position stays below getCount, so paths is non-null and the index is in range here.
			x.image().bind(imageView,paths.get(position));
			return imageView;
		}

	}
}
