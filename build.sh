#!/bin/bash
# Run by Maven: unpacks the AARs and links the resources, keeping R.java's ids.
set -e
[ -d node_modules ] || npm ci
cd target
cap=../node_modules/@capacitor/android/capacitor/src/main
res=(-S pub -S ../src/main/res -S $cap/res) pkgs=
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  find $d -name '*.jar' -exec unzip -qo {} -d classes \;
  [ -d $d/res ] && res+=(-S $d/res) pkgs+=:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
grep -rl '<id ' aar/*/res | xargs sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/'
mkdir -p pub/values r
awk '/class/{t=$5} /static int/{n=$4; sub(";","",$6); if(t=="style")gsub("_",".",n); print "<public type=\""t"\" name=\""n"\" id=\""$6"\"/>"}' \
  ../src/main/java/com/galvadex/app/R.java | sed '1i<resources>' | sed '$a</resources>' > pub/values/public.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I aar/android-all-14* "${res[@]}" \
  -A ../src/main/assets -A $cap/assets -F resources.apk -J r --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
