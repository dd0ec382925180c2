package com.baidu.mobileguardian.modules.garbagecollector.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * @ClassName: WaveLoadingView
 * @Description: 水波进度视图。水位 currentLevel 由 totalLevel 向 targetLevel 下降，
 *  WaveAnimationThread 推动水位和波纹，WaveRedrawHandler 在主线程重绘。
 */
public class WaveLoadingView extends View
{
	volatile boolean isRunning = false;
	float waveOffset = 0;
	float totalLevel = 100;
	float currentLevel = 100;
	float targetLevel = 100;
	float targetRatio = 0;
	float speed = 0.5f;
	float speedStep = 0.05f;
	int progress = 0;
	long frameInterval = 30;
	WaveRedrawHandler redrawHandler = new WaveRedrawHandler(this);
	OnWaveProgressListener progressListener;
	OnWaveFinishedListener finishedListener;

	private WaveAnimationThread animationThread;
	private Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path wavePath = new Path();

	public WaveLoadingView(Context context)
	{
		this(context, null);
	}

	public WaveLoadingView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		wavePaint.setColor(Color.WHITE);
		wavePaint.setStyle(Paint.Style.FILL);
	}

	public void setWaveColor(int color)
	{
		wavePaint.setColor(color);
		invalidate();
	}

	public void setOnFinishedListener(OnWaveFinishedListener listener)
	{
		finishedListener = listener;
	}

	public void setOnProgressListener(OnWaveProgressListener listener)
	{
		progressListener = listener;
	}

	/**
	 * @param ratio 已完成的比例，0 到 1
	 */
	public void setProgress(float ratio)
	{
		targetRatio = ratio;
		targetLevel = totalLevel * (1 - ratio);
	}

	/**
	 * 从满水位开始动画；动画已在运行时不再开新线程
	 */
	public synchronized void start()
	{
		if (isRunning)
		{
			return;
		}
		currentLevel = totalLevel;
		targetLevel = totalLevel;
		targetRatio = 0;
		progress = 0;
		speed = 0.5f;
		isRunning = true;
		animationThread = new WaveAnimationThread(this, "WaveAnimationThread");
		animationThread.start();
	}

	public synchronized void stop()
	{
		isRunning = false;
		animationThread = null;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		if (width == 0 || height == 0)
		{
			return;
		}
		// 水面高度随剩余水位下降，波纹随 waveOffset 平移
		float waterTop = height * (1 - currentLevel / totalLevel);
		float amplitude = height / 40f;
		wavePath.reset();
		wavePath.moveTo(0, height);
		for (int x = 0; x <= width; x += 4)
		{
			double angle = Math.toRadians(waveOffset * 4 + x * 360.0 / width);
			wavePath.lineTo(x, (float) (waterTop + amplitude * Math.sin(angle)));
		}
		wavePath.lineTo(width, height);
		wavePath.close();
		canvas.drawPath(wavePath, wavePaint);
	}
}
