#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res for aapt) and runs Debian's aapt
# to make R for the app and every library package, plus the resource APK that Robolectric reads.
set -euo pipefail
target=${1:-target}
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=(-S src/main/res)
pkgs=()
unpack() { # $1 aar dir, $2 class output
  for aar in "$target/$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$target/aar/$(basename "$aar" .aar)"
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"; touch "$d"; fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$2"; done
    if [ "$1" = aar ]; then
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
      if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
    fi
  done
}
unpack aar "$target/classes"
unpack aar-test "$target/test-classes"
rm -rf "$target/classes/META-INF" "$target/test-classes/META-INF"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
gen="$target/r-new"; rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I "$fw" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$gen" -F "$target/resources.ap_"
# Only changed R files are copied, so an unchanged R does not make javac compile everything again.
(cd "$gen" && find . -name R.java) | while read -r f; do
  if ! cmp -s "$gen/$f" "$target/generated-sources/r/$f"; then mkdir -p "$(dirname "$target/generated-sources/r/$f")"; cp "$gen/$f" "$target/generated-sources/r/$f"; fi
done
