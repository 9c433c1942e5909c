/*
 * Drives a ViewPager of category tabs. Each page is a RecyclerView built on demand from the
 * category at its position, listing that category's sub-categories as text rows. Assigning
 * categories tells the pager to refresh, and because every page reports POSITION_NONE, all open
 * pages are dropped and rebuilt from the new list. Each row's click listener reads
 * onSubCategoryClick at tap time, so replacing the callback later also affects rows that are
 * already bound.
 */
package app.categories3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.filter2.Category
import app.filter2.SubCategory
import com.dalterel.lystapp.R

/**
 * The categories filter's pages: one tab per top-level category, titled with it, whose page lists
 * the category's sub-categories; a click on one goes to [onSubCategoryClick].
 */
class CategoryTabsAdapter : PagerAdapter() {

    var categories: List<Category> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Defaults to a no-op, so taps made before a handler is set do nothing.
     */
    var onSubCategoryClick: (SubCategory) -> Unit = {}

    override fun getCount(): Int = categories.size

    override fun getPageTitle(position: Int): CharSequence = categories[position].title

    /**
     * instantiateItem returns the page view itself as its key, so an identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    // Pages are rebuilt on every data change.
    override fun getItemPosition(item: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = RecyclerView(container.context)
        page.id = R.id.categoriesPageList
        page.layoutManager = LinearLayoutManager(container.context)
        // The sub-category list is captured when the page is created. The page keeps showing that
        // list until notifyDataSetChanged makes the pager rebuild it.
        page.adapter = SubCategoryAdapter(categories[position].subCategories)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    private inner class SubCategoryAdapter(val items: List<SubCategory>) : RecyclerView.Adapter<SubCategoryHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SubCategoryHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_categories_filter_subcategory, parent, false) as TextView
        )

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: SubCategoryHolder, position: Int) {
            val item = items[position]
            holder.title.text = item.title
            holder.title.setOnClickListener { onSubCategoryClick(item) }
        }
    }

    private class SubCategoryHolder(val title: TextView) : RecyclerView.ViewHolder(title)
}
