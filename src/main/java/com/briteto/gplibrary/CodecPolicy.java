/*
 * Decides for a device model string whether to force FFmpeg by trying three checks in order: a
 * prefix match against a runtime list, an exact match against a built-in list, then a CPU
 * performance estimate. The runtime list is static and shared, and it only has an effect on
 * isForceFFmpeg calls made after setSoftWhiteList has filled it.
 */
package com.briteto.gplibrary;

import com.briteto.common.util.LogUtil;

import java.util.ArrayList;

public class CodecPolicy {
	/**
	 * Shared by every caller, this list only grows, because nothing here removes entries.
	 */
	static ArrayList<String> softWhiteList = new ArrayList<>();

	public static void setSoftWhiteList(ArrayList<String> mSoftWhiteList){
		// Appends rather than replaces, so passing the same list twice stores each entry twice;
		// ArrayList.addAll throws NullPointerException on a null argument.
		softWhiteList.addAll(mSoftWhiteList);
		for (String item: softWhiteList) {
			LogUtil.d("setSoftWhiteList  -> "+item);
		}
	}
	/**
	 * Unlike softWhiteList, entries here must equal the model exactly.
	 */
	private static final String[] softWhiteList_local = {
			"SPN-AL00"
	};

	// 核心数 * 最高频率 的阈值
	private static long MIN_CPU_PERFORMANCE = 12000000L;

	public static boolean isForceFFmpeg(String model){

		boolean  rlt = false;

		//显示硬件信息
		ShowCpuInfo();

		LogUtil.d("isForceFFmpeg Build.MODEL= " + model);
		// The one-pass do/while lets each check break out as soon as it returns true, so the first
		// match wins and later checks are skipped.
		do {
			rlt = isFFmpegWhiteListBS(model);        // BS设置的白名单优先级高
			if (rlt) {
				LogUtil.d("isFFmpegWhiteListBS in white list");
				break;
			}
			rlt = isFFmpegWhiteList_local(model);
			if (rlt) {
				LogUtil.d("isFFmpegWhiteList_local in white list");
				break;
			}
			rlt = isCpuPowerEnough();
			if (rlt){
				LogUtil.d("isForceFFmpeg cpu power enough");
				break;
			}
			rlt = false;
		}while (false);

		return rlt;
	}

	//根据CPU核心数和最高频率判断性能是否足够
	private static boolean isCpuPowerEnough() {

		boolean ret = false;
		// The product of core count and reported max frequency must be strictly greater than the
		// threshold: 8 cores at 2000000 give 16000000, which passes, while a product of exactly
		// 12000000 fails.
		long nCpuPerformance = CpuUtils.getCPUCoreNum()* CpuUtils.getCpuMaxFreq();

		if (nCpuPerformance > MIN_CPU_PERFORMANCE)
			ret = true;
		else
			ret = false;

		return ret;
	}

	private static boolean isFFmpegWhiteListBS(String MODEL){
		boolean rlt = false;

		for (String model: softWhiteList) {
			LogUtil.d("isFFmpegWhiteListBS = " + model);

			// Prefix match, so an entry "SPN" accepts the model "SPN-AL00"; a null model throws
			// NullPointerException here.
			if (MODEL.startsWith(model)){
				rlt = true;
				LogUtil.d("isFFmpegWhiteListBS = true");
				break;
			}
		}

		if (!rlt)
			LogUtil.d("isFFmpegWhiteListBS = false");

		return rlt;
	}

	private static boolean isFFmpegWhiteList_local(String MODEL){
		boolean rlt = false;

		LogUtil.d(" Build.MODEL= " + MODEL);


		for (String model: softWhiteList_local) {
			LogUtil.d("isFFmpegWhiteList_local = " + model);

			// Case-sensitive exact match.
			if (MODEL.equals(model)){
				rlt = true;
				LogUtil.d("isFFmpegWhiteList_local = true");
				break;
			}
		}

		if (!rlt)
			LogUtil.d("isFFmpegWhiteList_local = false");

		return rlt;
	}

	/**
	 * Only logs; it has no effect on the decision.
	 */
	private static void ShowCpuInfo(){

		LogUtil.d("CpuUtils.isCpu64() " + CpuUtils.isCpu64());
		LogUtil.d("CpuUtils.getCPUCoreNum() " + CpuUtils.getCPUCoreNum());
		LogUtil.d("CpuUtils.getCpuMaxFreq() " + CpuUtils.getCpuMaxFreq());
		LogUtil.d("CpuUtils.getArchitecture() " + CpuUtils.getArchitecture());

	}
}
