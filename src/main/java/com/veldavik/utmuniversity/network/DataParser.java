/*
 * Turns raw JSON response strings from the API calls into model objects. Most methods parse the
 * text with org.json, check for a "data" key, and pass one of three things to a fresh Gson
 * instance for mapping: the whole data value, a nested array under it, or the first element of an
 * array. Two methods, getResponse and parseNotificationTypeAndId, map the whole document instead.
 * Every method catches any exception, prints its stack trace and returns null (false for
 * parseCheckPass), so callers get the same result for missing, empty and malformed input. The
 * class holds no state, so its methods can be called in any order.
 */
package com.veldavik.utmuniversity.network;

import com.veldavik.utmuniversity.model.AttachFileItem;
import com.veldavik.utmuniversity.model.AuthInfo;
import com.veldavik.utmuniversity.model.ContestScheduleItem;
import com.veldavik.utmuniversity.model.EventItem;
import com.veldavik.utmuniversity.model.FeeItem;
import com.veldavik.utmuniversity.model.Feedback;
import com.veldavik.utmuniversity.model.Khoa;
import com.veldavik.utmuniversity.model.LessonItem;
import com.veldavik.utmuniversity.model.MarkItem;
import com.veldavik.utmuniversity.model.MasterEntranceMark;
import com.veldavik.utmuniversity.model.NewsFeed;
import com.veldavik.utmuniversity.model.NewsItem;
import com.veldavik.utmuniversity.model.NotificationData;
import com.veldavik.utmuniversity.model.NotificationDetailModel;
import com.veldavik.utmuniversity.model.NotificationModel;
import com.veldavik.utmuniversity.model.Question;
import com.veldavik.utmuniversity.model.QuestionModel;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.model.SchedulePerson;
import com.veldavik.utmuniversity.model.StudentFee;
import com.veldavik.utmuniversity.model.StudentFeeItem;
import com.veldavik.utmuniversity.model.StudentFile;
import com.veldavik.utmuniversity.model.StudentMark;
import com.veldavik.utmuniversity.model.VideoItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class DataParser {

    /**
     * Maps the whole document onto RequestResponse without unwrapping data. Malformed JSON makes
     * Gson throw, and the catch leaves the result null.
     */
    public static RequestResponse getResponse(String json) {
        Gson gson = new Gson();
        RequestResponse response = null;

        try {
            response = gson.fromJson(json, RequestResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Returns the data value as text, or null when the key is absent or the input is not a JSON
     * object. getMapInfo below repeats this logic exactly, so changing one does not change the
     * other.
     */
    public static String getContactInfo(String json) {
        String data = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data")) {
                data = jsonObject.getString("data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    public static String getMapInfo(String json) {
        String data = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data")) {
                data = jsonObject.getString("data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Worked cases: {"data":[a,b]} yields a two-item list, and {"data":[]} yields null rather than
     * an empty list. A data value that is an object makes getJSONArray throw, which is caught and
     * also yields null.
     */
    public static ArrayList<NewsItem> parseNewsList(String json) {
        try {
            NewsItem[] newsItems = null;
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data") && jsonObject.getJSONArray("data").length() > 0) {
                newsItems = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), NewsItem[].class);
                // Arrays.asList gives a fixed-size view of the array; copying it into an ArrayList
                // lets callers add or remove items.
                List<NewsItem> newsItemList = Arrays.asList(newsItems);
                return new ArrayList<>(newsItemList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Follows the same top-level array path as parseNewsList and maps each element to Khoa; an
     * empty array returns null.
     */
    public static ArrayList<Khoa> mListdskhoa(String json){
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data") && jsonObject.getJSONArray("data").length() > 0) {
                Khoa[] khoaItems = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), Khoa[].class);
                List<Khoa> khoaList = Arrays.asList(khoaItems);
                return new ArrayList<>(khoaList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Parse Contest Schedule List
    public static ArrayList<ContestScheduleItem> parseContestScheduleList(String json) {
        // Here data must be an object holding a lichThis array. There is no length check, so an
        // empty lichThis yields an empty list, while a missing lichThis yields null.
        try {
            ContestScheduleItem[] scheduleItems = null;
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data") && jsonObject.getJSONObject("data").has("lichThis")) {
                scheduleItems = new Gson().fromJson(jsonObject.getJSONObject("data").getJSONArray("lichThis").toString(), ContestScheduleItem[].class);
                List<ContestScheduleItem> contestScheduleItemList = Arrays.asList(scheduleItems);
                return new ArrayList<>(contestScheduleItemList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse Feeback List
    public static ArrayList<Feedback> parseFeedbackList(String json) {
        try {
            Feedback[] feedbackItems = null;
            JSONObject jsonObject = new JSONObject(json);
            // Follows the same object-then-array path as parseContestScheduleList, through the
            // feedbacks key, so an empty feedbacks array gives an empty list.
            if (jsonObject.has("data") && jsonObject.getJSONObject("data").has("feedbacks")) {
                feedbackItems = new Gson().fromJson(jsonObject.getJSONObject("data").getJSONArray("feedbacks").toString(), Feedback[].class);
                List<Feedback> feedbackList = Arrays.asList(feedbackItems);
                return new ArrayList<>(feedbackList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse 1 Feeback
    public static Feedback parseFeedback(String json) {
        // data must be a JSON object. A JSON null or an array there makes getJSONObject throw, and
        // the catch returns null, the same result as a missing key.
        try {
            JSONObject jsonObject = new JSONObject(json);
            Feedback feedback = null;
            if (jsonObject.has("data")) {
                feedback = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), Feedback.class);
            }
            return feedback;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse Event List
    public static ArrayList<EventItem> parseEventList(String json) {
        // Reads data as an array of EventItem, whereas parseEventDetail reads the same key as one
        // object; passing a body of the wrong shape returns null.
        try {
            EventItem[] eventItems = null;
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data") && jsonObject.getJSONArray("data").length() > 0) {
                eventItems = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), EventItem[].class);
                List<EventItem> eventList = Arrays.asList(eventItems);
                return new ArrayList<>(eventList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Follows the top-level array path and maps each element to AttachFileItem; an empty or
     * non-array data gives null.
     */
    public static ArrayList<AttachFileItem> parseAttachFiles(String json) {
        try {
            AttachFileItem[] attachFileItems = null;
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data") && jsonObject.getJSONArray("data").length() > 0) {
                attachFileItems = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), AttachFileItem[].class);
                List<AttachFileItem> resultList = Arrays.asList(attachFileItems);
                return new ArrayList<>(resultList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    // Parse 1 Attach File
    public static AttachFileItem parseAttachFile(String json) {
        // Single-object counterpart of parseAttachFiles. When data is absent, null comes from the
        // normal return, not from the catch.
        try {
            JSONObject jsonObject = new JSONObject(json);
            AttachFileItem attachFileItem = null;
            if (jsonObject.has("data")) {
                attachFileItem = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), AttachFileItem.class);
            }
            return attachFileItem;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse 1 Fee Item
    public static FeeItem parseFeeItem(String json) {
        // Reads data as an object, whereas parseFeeList expects the same key to hold an array of
        // FeeItem.
        try {
            JSONObject jsonObject = new JSONObject(json);
            FeeItem feeItem = null;
            if (jsonObject.has("data")) {
                feeItem = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), FeeItem.class);
            }
            return feeItem;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse Master Entrance Mark List
    public static ArrayList<MasterEntranceMark> parseMasterEntranceList(String json) {
        // Follows the top-level array path and maps each element to MasterEntranceMark; callers
        // must check for null before iterating.
        try {
            MasterEntranceMark[] markItems = null;
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data") && jsonObject.getJSONArray("data").length() > 0) {
                markItems = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), MasterEntranceMark[].class);
                List<MasterEntranceMark> resultList = Arrays.asList(markItems);
                return new ArrayList<>(resultList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse Video List
    public static ArrayList<VideoItem> parseVideoList(String json) {
        // Gson ignores JSON members that VideoItem does not map and leaves unmapped fields at
        // their defaults, so extra server fields do not break parsing.
        try {
            VideoItem[] videoItems = null;
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data") && jsonObject.getJSONArray("data").length() > 0) {
                videoItems = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), VideoItem[].class);
                List<VideoItem> videoList = Arrays.asList(videoItems);
                return new ArrayList<>(videoList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse Lesson List
    public static ArrayList<LessonItem> parseLessonList(String json) {
        // An element that cannot be mapped makes Gson throw; the whole list is then lost and null
        // returned, not just that element.
        try {
            LessonItem[] lessonItems = null;
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data") && jsonObject.getJSONArray("data").length() > 0) {
                lessonItems = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), LessonItem[].class);
                List<LessonItem> lessonList = Arrays.asList(lessonItems);
                return new ArrayList<>(lessonList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse Student Mark List
    public static ArrayList<StudentMark> parseStudentMarkList(String json) {
        // Follows the top-level array path and maps each element to StudentMark; an empty data
        // array gives null.
        try {
            StudentMark[] studentMarks = null;
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data") && jsonObject.getJSONArray("data").length() > 0) {
                studentMarks = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), StudentMark[].class);
                List<StudentMark> studentMarkList = Arrays.asList(studentMarks);
                return new ArrayList<>(studentMarkList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse Mark List
    public static ArrayList<MarkItem> parseMarkList(String json) {
        // Unlike parseContestScheduleList, this nested path also requires diemThis to be
        // non-empty, so {"data":{"diemThis":[]}} yields null rather than an empty list.
        try {
            MarkItem[] markItems = null;
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data") && jsonObject.getJSONObject("data").has("diemThis")
                    && jsonObject.getJSONObject("data").getJSONArray("diemThis").length() > 0) {
                markItems = new Gson().fromJson(jsonObject.getJSONObject("data").getJSONArray("diemThis").toString(), MarkItem[].class);
                List<MarkItem> markList = Arrays.asList(markItems);
                return new ArrayList<>(markList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse Fee List
    public static ArrayList<FeeItem> parseFeeList(String json) {
        // Maps the top-level data array to FeeItem; the same key read as an object is handled by
        // parseFeeItem.
        try {
            FeeItem[] feeItems = null;
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data") && jsonObject.getJSONArray("data").length() > 0) {
                feeItems = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), FeeItem[].class);
                List<FeeItem> feeList = Arrays.asList(feeItems);
                return new ArrayList<>(feeList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse Student Fee Search
    public static ArrayList<StudentMark> parseStudentFeeSearch(String json) {
        // Follows the top-level array path and maps each element to StudentMark, the same target
        // type and steps as parseStudentMarkList.
        try {
            StudentMark[] studentMarks = null;
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data") && jsonObject.getJSONArray("data").length() > 0) {
                studentMarks = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), StudentMark[].class);
                List<StudentMark> resultList = Arrays.asList(studentMarks);
                return new ArrayList<>(resultList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse Student Schedule
    public static ArrayList<SchedulePerson> parseStudentSchedule(String json) {
        try {
            SchedulePerson[] scheduleItems = null;
            JSONObject jsonObject = new JSONObject(json);
            // The thoikhoabieu array is mapped without a length check, so an empty schedule comes
            // back as an empty list, and only a missing key or a non-object data gives null.
            if (jsonObject.has("data") && jsonObject.getJSONObject("data").has("thoikhoabieu")) {
                scheduleItems = new Gson().fromJson(jsonObject.getJSONObject("data").getJSONArray("thoikhoabieu").toString(), SchedulePerson[].class);
                List<SchedulePerson> scheduleList = Arrays.asList(scheduleItems);
                return new ArrayList<>(scheduleList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse Notification List
    public static ArrayList<NotificationModel> parseNotificationList(String json) {
        // An empty notification array returns null, so a caller testing for an empty list must
        // test for null as well.
        try {
            NotificationModel[] notificationItems = null;
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data") && jsonObject.getJSONArray("data").length() > 0) {
                notificationItems = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), NotificationModel[].class);
                List<NotificationModel> notificationList = Arrays.asList(notificationItems);
                return new ArrayList<>(notificationList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse first Student Fee Item of the list
    public static StudentFeeItem parseStudentFeeList(String json) {
        // Reads the data array but maps only element 0; for example, {"data":[x,y,z]} yields x and
        // drops y and z, while an empty array yields null.
        try {
            JSONObject jsonObject = new JSONObject(json);
            StudentFeeItem studentFeeItem = null;
            if (jsonObject.has("data") && jsonObject.getJSONArray("data").length() > 0) {
                // get(0) returns an org.json value, and its toString gives the JSON text that Gson
                // maps.
                studentFeeItem = new Gson().fromJson(jsonObject.getJSONArray("data").get(0).toString(), StudentFeeItem.class);
            }
            return studentFeeItem;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse first Student Fee of "hocphis"
    public static StudentFee parseStudentFee(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            StudentFee studentFee = null;
            // Takes element 0 of hocphis with no length check. An empty hocphis makes get(0) throw
            // a JSONException, which the catch turns into null, the same result as a missing key.
            if (jsonObject.has("data") && jsonObject.getJSONObject("data").has("hocphis")) {
                studentFee = new Gson().fromJson(jsonObject.getJSONObject("data").getJSONArray("hocphis").get(0).toString(), StudentFee.class);
            }
            return studentFee;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse News Detail
    public static NewsItem parseNewsDetail(String json) {
        // Reads data through getString and parses that text with Gson. Text that cannot be mapped
        // onto NewsItem throws and gives null.
        try {
            JSONObject jsonObject = new JSONObject(json);
            NewsItem newsItem = null;
            if (jsonObject.has("data") && jsonObject.has("data")) {
                newsItem = new Gson().fromJson(jsonObject.getString("data"), NewsItem.class);
            }
            return newsItem;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse News Feed
    public static NewsFeed parseNewsFeed(String json) {
        // Follows the same getString-then-Gson path as parseNewsDetail, with NewsFeed as the
        // target.
        try {
            JSONObject jsonObject = new JSONObject(json);
            NewsFeed newsFeed = null;
            if (jsonObject.has("data") && jsonObject.has("data")) {
                newsFeed = new Gson().fromJson(jsonObject.getString("data"), NewsFeed.class);
            }
            return newsFeed;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse Notification Detail
    public static NotificationDetailModel parseNotificationDetail(String json) {
        // Follows the same getString-then-Gson path, with NotificationDetailModel as the target; a
        // missing data key returns null from the try body, not the catch.
        try {
            JSONObject jsonObject = new JSONObject(json);
            NotificationDetailModel notificationDetail = null;
            if (jsonObject.has("data") && jsonObject.has("data")) {
                notificationDetail = new Gson().fromJson(jsonObject.getString("data"), NotificationDetailModel.class);
            }
            return notificationDetail;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse Event Detail
    public static EventItem parseEventDetail(String json) {
        // Returns one EventItem from data, whereas parseEventList reads the same key as an array.
        try {
            JSONObject jsonObject = new JSONObject(json);
            EventItem eventItem = null;
            if (jsonObject.has("data") && jsonObject.has("data")) {
                eventItem = new Gson().fromJson(jsonObject.getString("data"), EventItem.class);
            }
            return eventItem;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse Auth Info
    public static AuthInfo parseAuthInfo(String json) {
        // Follows the same getString-then-Gson path, with AuthInfo as the target; a null result
        // covers a missing key as well as a parse failure.
        try {
            JSONObject jsonObject = new JSONObject(json);
            AuthInfo authInfo = null;
            if (jsonObject.has("data") && jsonObject.has("data")) {
                authInfo = new Gson().fromJson(jsonObject.getString("data"), AuthInfo.class);
            }
            return authInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * getBoolean accepts a JSON boolean or the strings "true" and "false" in any case, and any
     * other value throws and is caught. So false covers a real false answer, a missing key, a
     * non-boolean value and unparseable input alike.
     */
    public static boolean parseCheckPass(String json){
        try{
            JSONObject jsonObject = new JSONObject(json);
            boolean kiemtra=false;
            if (jsonObject.has("data") && jsonObject.has("data")) {
                 kiemtra =jsonObject.getBoolean("data");
            }
            return kiemtra;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    // Parse Notification Data
    public static NotificationData parseNotificationTypeAndId(String json) {
        // Maps the entire string, with no data envelope, onto NotificationData; Gson leaves any
        // model field absent from the JSON at its default value.
        try {
            return new Gson().fromJson(json, NotificationData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Parse Student File
    public static StudentFile parseStudentFile(String json) {
        // Follows the same getString-then-Gson path, with StudentFile as the target; unparseable
        // input or a missing data key returns null.
        try {
            JSONObject jsonObject = new JSONObject(json);
            StudentFile studentFile = null;
            if (jsonObject.has("data") && jsonObject.has("data")) {
                studentFile = new Gson().fromJson(jsonObject.getString("data"), StudentFile.class);
            }
            return studentFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    // Parse Question List Model
    public static ArrayList<QuestionModel> parseQuestionModels(String json) {
        // Follows the top-level array path and maps each element to QuestionModel; an empty array
        // yields null.
        try {
            QuestionModel[] arrData = null;
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data") && jsonObject.getJSONArray("data").length() > 0) {
                arrData = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), QuestionModel[].class);
                List<QuestionModel> resultList = Arrays.asList(arrData);
                return new ArrayList<>(resultList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    // Parse Question List
    public static ArrayList<Question> parseQuestions(String json) {
        // Reads the same data key as parseQuestionModels but maps to Question, so the endpoint
        // whose body is passed in decides which parser fits.
        try {
            Question[] arrData = null;
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data") && jsonObject.getJSONArray("data").length() > 0) {
                arrData = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), Question[].class);
                List<Question> resultList = Arrays.asList(arrData);
                return new ArrayList<>(resultList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
