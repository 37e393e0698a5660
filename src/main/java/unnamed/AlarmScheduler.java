/*
 * Schedules named tasks with the system alarm service and runs them from a broadcast receiver that
 * is registered for each task. schedule() registers a receiver for the task's label once per task
 * name and stores it with the task in the shared map. It then sets a wake-up alarm whose broadcast
 * carries that name. The receiver looks the task up by that name, runs it, and then either
 * reschedules it through schedule() or removes it through cancel(). cancelByKey() cancels the
 * alarm, clears the task's pending intent and unregisters the receiver.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.concurrent.ConcurrentHashMap;

public class AlarmScheduler {

    private static final String EXTRA_TASK_KEY = Strings2.decode("");
    /**
     * Created by the first getInstance call; the context passed on that call is kept, and contexts
     * passed on later calls are ignored.
     */
    private static AlarmScheduler instance;

    private Context context;
    private AlarmManager alarmManager;

    //保存task以及receiver
    private ConcurrentHashMap<String, Registration> scheduled;

    private AlarmScheduler(Context context) {
        // With a null context every field stays null, so schedule and cancelByKey return early for
        // this instance, which getInstance still keeps.
        if (context == null)
            return;

        this.context = context;
        this.alarmManager = (AlarmManager)context.getSystemService(StringResolver.resolve(Strings2.decode("")));
        scheduled = new ConcurrentHashMap<String, Registration>();

    }

    //始终返回1, 返回值未被使用
    private static int cancelMarker() {
        return 1;
    }

    //始终返回1, 返回值未被使用
    private static int setupMarker() {
        return 1;
    }

    //始终返回1, 返回值未被使用
    private static int scheduleMarker() {
        return 1;
    }

    public static synchronized AlarmScheduler getInstance(Context context) {
        setupMarker();
        if (instance == null) {
            instance = new AlarmScheduler(context);
        }

        return instance;
    }

    //为task注册receiver
    private Registration registerTaskReceiver(final AbstractAlarmTask task, Context context) {
        setupMarker();
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                String taskKey = intent.getStringExtra(EXTRA_TASK_KEY);
                if (TextUtils.isEmpty(taskKey) || TextUtils.isEmpty(action) || scheduled == null) {
                    return;
                }

                //获取registration
                Registration registration = null;
                synchronized (scheduled) {
                    registration = scheduled.get(taskKey);
                }
                if (registration == null) {
                    return;
                }

                AbstractAlarmTask currentTask = registration.task;
                // A task whose isEnabled() is true is skipped; cancelByKey sets that flag, so a
                // broadcast that arrives after cancellation does nothing.
                if (currentTask == null || currentTask.isEnabled()) {
                    return;
                }

                //判断状态
                //如果是循环任务, 而且间隔时间>0. 则设置下一个计划任务
                //如果是每日任务, 需要根据小时来设置下一次执行的时间
                //否则取消该任务
                if (currentTask.getState() == Marker3.FIRST) {
                    currentTask.run();

                    //如果间隔时间>0, 则会设置下一次执行的任务.
                    if (currentTask.getIntervalMillis() > 0) {
                        long newStartTime = System.currentTimeMillis() + currentTask.getIntervalMillis();
                        currentTask.setStartTime(newStartTime);
                        AlarmScheduler.this.schedule(currentTask);
                    } else {
                        AlarmScheduler.this.cancel(currentTask);
                    }
                } else if (currentTask.getState() == Marker3.SECOND) {
                    Calendar cal = Calendar.getInstance();
                    // getRetryCount() is compared with HOUR_OF_DAY, so it serves as the daily
                    // hour; a negative value cancels the task.
                    int hour = currentTask.getRetryCount();

                    int nowHour = cal.get(Calendar.HOUR_OF_DAY);
                    int nowMins = cal.get(Calendar.MINUTE);

                    //如果hour<0, 取消该任务
                    if (hour >= 0) {
                        //如果当前小时等于hour且分钟<10，则立即执行。
                        //如果时间已经过了，则设置到第二天。
                        if (nowHour == hour && nowMins < 10) {
                            currentTask.run();
                            cal.add(Calendar.DATE, 1);
                            cal.set(Calendar.HOUR_OF_DAY, hour);
                        } else if (nowHour < hour) {
                            int addHour = hour - nowHour;
                            cal.add(Calendar.HOUR_OF_DAY, addHour);
                        } else {
                            //执行时间已经过了，在新的一天继续
                            cal.add(Calendar.DATE, 1);
                            cal.set(Calendar.HOUR_OF_DAY, hour);
                        }

                        //设置下次时间, 然后启动下次任务
                        cal.set(Calendar.MINUTE, 0);
                        cal.set(Calendar.SECOND, 0);
                        long newStartTime = cal.getTimeInMillis();
                        currentTask.setStartTime(newStartTime);
                        AlarmScheduler.this.schedule(currentTask);
                    } else {
                        AlarmScheduler.this.cancel(currentTask);
                    }
                }
            }
        };

        // The filter action is the task label, which matches the Intent action that schedule()
        // sends.
        IntentFilter filter = new IntentFilter(task.getLabel());
        context.registerReceiver(receiver, filter);

        return new Registration(task, receiver);
    }

    //タスクをスケジュールする
    public void schedule(AbstractAlarmTask task) {
        scheduleMarker();
        if (context == null || alarmManager == null || task == null
                || TextUtils.isEmpty(task.getLabel())) {
            return;
        }

        ConcurrentHashMap<String, Registration> localConcurrentHashMap = scheduled;

        if (localConcurrentHashMap == null) {
            return;
        }

        //registerTaskReceiver.
        synchronized (localConcurrentHashMap) {
            if (!localConcurrentHashMap.containsKey(task.getName())) {
                localConcurrentHashMap.put(task.getName(), registerTaskReceiver(task, context));
            }
        }

        try {
            Intent intent = new Intent(task.getLabel());
            // The package keeps the broadcast inside this app, and the name extra is how the
            // receiver finds the registration.
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_TASK_KEY, task.getName());

            PendingIntent pendingIntent;
            // Request code 0 plus the label action sets the PendingIntent's identity; extras are
            // not part of that match, so tasks that share a label share one PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // Kept on the task so cancelByKey can cancel this same alarm.
            task.setPendingIntent(pendingIntent);

            long startTime = task.getStartTime();
            // RTC_WAKEUP takes wall-clock milliseconds and wakes the device when the alarm fires.
            alarmManager.set(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
        } catch (SecurityException e) {
            // The exception is only printed; the receiver registered above stays in the map.
            e.printStackTrace();
        }
    }

    public void cancelByKey(String key) {
        cancelMarker();
        if (TextUtils.isEmpty(key))
            return;

        if (scheduled == null)
            return;

        Registration registration = null;
        synchronized (scheduled) {
            // Removing under the lock means only one caller gets the registration, so the alarm
            // cancel and the unregister happen once per name.
            registration = scheduled.remove(key);
        }

        if (registration == null)
            return;

        AbstractAlarmTask task = registration.task;
        if (task != null) {
            task.setEnabled(true);
            PendingIntent pendingIntent = task.getPendingIntent();
            if (pendingIntent != null && this.alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }

            task.clearPendingIntent();
        }

        //registration.解除Receiver
        BroadcastReceiver receiver = registration.receiver;
        if (receiver != null) {
            // This is the context stored by the constructor, the same one registerReceiver was
            // called on.
            this.context.unregisterReceiver(receiver);
        }

    }

    //针对特定task的取消.
    public void cancel(AbstractAlarmTask task) {
        cancelMarker();
        if (task == null)
            return;

        // Tasks are keyed by getName(), the same key schedule() stores them under.
        this.cancelByKey(task.getName());
    }


    //任务信息保存
    private class Registration {
        AbstractAlarmTask task;
        BroadcastReceiver receiver;

        private Registration(AbstractAlarmTask task, BroadcastReceiver receiver) {
            super();
            this.task = task;
            this.receiver = receiver;
        }
    }
}
