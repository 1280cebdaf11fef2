/*
 * Shows a live sound-level reading: once the view exists it checks the RECORD_AUDIO permission,
 * and if the permission is granted it starts a NoiseMeter. Each reading from the meter updates a
 * progress bar, a rotating icon and a text label. If the permission is missing, it is requested
 * only while the stored "audio_permission" flag is false, and a granted result starts the meter.
 * The companion keeps one shared instance until that instance is destroyed.
 */
package com.ralterix.bc.habit.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.tools.box.binding.FragmentFenbeiBinding
import com.ralterix.habit.utils.NoiseMeter
import com.ralterix.habit.utils.SPUtil

class NoiseMeterFragment : Fragment() {
    private var binding: FragmentFenbeiBinding? = null
    private var hasAudioPermission: Boolean = false
    private var noiseMeter: NoiseMeter? = null

    private fun initView() {
        binding!!.premissTipsView.visibility = View.GONE
        noiseMeter = NoiseMeter()
        // Each reading from the meter is passed to updateProgress together with this fragment.
        noiseMeter!!.start { db: Double -> updateProgress(this, db) }
    }

    private fun checkAudioPermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (!hasAudioPermission) {
                requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 100)
            }
        } else {
            initView()
        }
        // This is written whether or not the permission was granted, so later views read true.
        SPUtil.getInstance(activity).defaultPrefs.putBoolean("audio_permission", true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        hasAudioPermission = SPUtil.getInstance(activity).defaultPrefs
            .getBoolean("audio_permission", false)
        binding = FragmentFenbeiBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // A denied or empty result leaves the meter unstarted.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initView()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkAudioPermission()
    }

    override fun onDestroyView() {
        // The meter is null if it never started, for example when the permission was denied.
        noiseMeter?.stop()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared instance is cleared only when it is this fragment, so a newer instance is not
        // dropped.
        if (instance === this) {
            instance = null
        }
    }

    companion object {
        private var instance: NoiseMeterFragment? = null

        private fun updateProgress(fragment: NoiseMeterFragment, db: Double) {
            fragment.binding!!.fenbeiProgressBinding.progressBar.max = 100
            // The reading is truncated against a max of 100, so 63.8 becomes 63.
            fragment.binding!!.fenbeiProgressBinding.progressBar.progress = db.toInt()
            fragment.requireActivity().runOnUiThread { updateDbText(fragment, db) }
            // For example, 50 becomes 50 × 2.19166667 ≈ 109.6 degrees, and 100 becomes ≈ 219.2
            // degrees.
            fragment.binding!!.fenbeiProgressBinding.icon
                .rotation = (db.toInt() * 2.19166667).toFloat()
        }

        private fun updateDbText(fragment: NoiseMeterFragment, db: Double) {
            fragment.binding!!.fenbeiProgressBinding.valueText.setText(
                Integer.toString(db.toInt()) + "Db"
            )
        }

        @JvmStatic
        fun getInstance(): NoiseMeterFragment {
            // The instance is created lazily and reused until onDestroy clears it.
            if (instance == null) {
                instance = NoiseMeterFragment()
            }
            return instance!!
        }
    }
}
