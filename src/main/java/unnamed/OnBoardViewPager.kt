/*
 * RecyclerView adapter that shows one onboarding page per PageItem. Each holder keeps its inflated
 * binding, and bind fills the title, the subtitle and the animation from the item at that
 * position, then starts playback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrivex.sharenow.databinding.ItemOnboardingBinding

class OnBoardViewPager(private val items: List<PageItem>) :
    RecyclerView.Adapter<OnBoardViewPager.PageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val binding = ItemOnboardingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class PageViewHolder(private val binding: ItemOnboardingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PageItem) {
            binding.apply {
                tvTitle.text = item.title
                tvSubTitle.text = item.description
                animationView.setAnimation(item.animationFile)
                // Playback restarts each time a page is bound or rebound.
                animationView.playAnimation()
            }
        }
    }
}
