#!/bin/sh
set -e
rm -rf target
mkdir -p target/gen
cd target
npm install --prefix . @capacitor/android@3.9.0
C=node_modules/@capacitor/android/capacitor/src/main
{
echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>'
printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' androidx.appcompat appcompat 1.4.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar org.apache.cordova framework 10.1.1 aar org.robolectric android-all 14-robolectric-10818077 jar org.robolectric robolectric 4.18.1 jar junit junit 4.13.2 jar
echo '</dependencies></project>'
} >pom.xml
mvn -q dependency:copy-dependencies -DoutputDirectory=lib
for a in lib/*.aar; do
unzip -qd $a.d $a
mv $a.d/classes.jar $a.jar
done
sed -i 's/<id /<item type="id" /' lib/*/res/values/values.xml
cp -r ../src/main/assets $C/assets .
aapt package -M ../src/main/AndroidManifest.xml -S ../src/main/res -S $C/res $(printf ' -S %s' lib/*/res) --auto-add-overlay --custom-package com.getcapacitor.android --extra-packages $(grep -ohP 'package="\K[^"]+' lib/*/AndroidManifest.xml | paste -sd:) -I lib/android-all-*.jar -A assets -F res.apk -mJ gen
javac -d classes -cp "lib/*" $(find ../src $C/java gen -name '*.java')
cd ..
java -cp "src/test/resources:target/classes:target/lib/*" org.junit.runner.JUnitCore de.dranetor.psls.MainActivityTest
